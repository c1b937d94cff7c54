/*
 * Returns 4.toPxFromDp() as an Int on every call, and as an object it holds no state.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import ctrip.android.destination.library.base.toPxFromDp

internal object GSMapMultiVerticalViewHolderCompanionTagLeftPaddingClosure2: () -> Int {

    override fun invoke(): Int {
        return 4.toPxFromDp()
    }
}
