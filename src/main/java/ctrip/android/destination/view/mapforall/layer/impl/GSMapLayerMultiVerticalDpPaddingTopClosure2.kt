/*
 * Returns 12.5 dp converted by toPxFromDp, with the fraction dropped by toInt.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.library.base.toPxFromDp

object GSMapLayerMultiVerticalDpPaddingTopClosure2: () -> Int {
    override fun invoke(): Int {
        return 12.5f.toPxFromDp().toInt()
    }
}
