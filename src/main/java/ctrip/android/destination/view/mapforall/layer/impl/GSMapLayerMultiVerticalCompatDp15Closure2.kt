/*
 * Returns 1.5 dp converted to pixels as a Float, recomputed on every call.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.library.base.toPxFromDp

internal object GSMapLayerMultiVerticalCompatDp15Closure2 : () -> Float {
    override fun invoke(): Float {
        return 1.5f.toPxFromDp()
    }
}
