/*
 * Passes 1.5f through toPxFromDp and then truncates with toInt, so a result of 4.5 becomes 4.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import ctrip.android.destination.library.base.toPxFromDp

internal object GSMapMultiVerticalViewHolderCompanionTagTopPaddingClosure2: () -> Int {

    override fun invoke(): Int {
        return 1.5f.toPxFromDp().toInt()
    }
}
