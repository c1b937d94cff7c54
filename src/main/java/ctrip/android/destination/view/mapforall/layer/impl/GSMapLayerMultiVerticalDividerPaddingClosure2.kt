/*
 * Returns 0.5 dp converted by toPxFromDp, with the fraction dropped by toInt.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.library.base.toPxFromDp

object GSMapLayerMultiVerticalDividerPaddingClosure2 : () -> Int {
    override fun invoke(): Int {
        return 0.5f.toPxFromDp().toInt()
    }
}
