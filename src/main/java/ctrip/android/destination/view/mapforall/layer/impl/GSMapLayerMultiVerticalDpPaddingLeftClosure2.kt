/*
 * Returns 5 dp converted by toPxFromDp, the same value the margin closure gives.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.library.base.toPxFromDp

object GSMapLayerMultiVerticalDpPaddingLeftClosure2: () -> Int {
    override fun invoke(): Int {
        return 5.toPxFromDp()
    }
}
