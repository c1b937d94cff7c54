/*
 * Returns 3 dp converted to pixels as an Int, recomputed on every call.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.library.base.toPxFromDp

internal object GSMapLayerMultiVerticalCompatDp3Closure2 : () -> Int{
    override fun invoke(): Int {
        return 3.toPxFromDp()
    }
}
