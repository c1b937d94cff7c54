/*
 * Returns 5.toPxFromDp() as an Int on every invoke, and as an object it keeps no state.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import ctrip.android.destination.library.base.toPxFromDp

internal object GSMapMultiVerticalViewHolderCompanionTagLayoutDividerPaddingClosure2: () -> Int {

    override fun invoke(): Int {
        return 5.toPxFromDp()
    }
}
