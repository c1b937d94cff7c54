/*
 * Returns toPxFromDp applied to zero, evaluated again at each invoke.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.library.base.toPxFromDp

internal object GSMapLayerMultiVerticalCompatStartPaddingClosure2 : () -> Int {
    override fun invoke(): Int {
        return 0.toPxFromDp()
    }
}
