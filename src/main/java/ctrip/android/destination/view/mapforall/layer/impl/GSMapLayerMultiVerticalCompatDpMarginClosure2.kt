/*
 * Returns 5 dp converted to pixels as an Int, the same value as the left padding.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.library.base.toPxFromDp

internal object GSMapLayerMultiVerticalCompatDpMarginClosure2 : () -> Int {
    override fun invoke(): Int {
        return 5.toPxFromDp()
    }
}
