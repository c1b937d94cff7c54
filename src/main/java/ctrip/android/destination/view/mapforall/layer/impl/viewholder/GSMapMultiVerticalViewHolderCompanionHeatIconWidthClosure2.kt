/*
 * Returns 12.toPxFromDp() as an Int on every call, and as an object it holds no state.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import ctrip.android.destination.library.base.toPxFromDp

internal object GSMapMultiVerticalViewHolderCompanionHeatIconWidthClosure2: () -> Int {

    override fun invoke(): Int {
        return 12.toPxFromDp()
    }
}
