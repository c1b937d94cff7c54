/*
 * Returns GSSystemUtil.getDpFromPx applied to 90, as a Float, recomputed on every call.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.library.utils.GSSystemUtil

internal object GSMapLayerCollectionCustomWidth90Closure2 : () -> Float {
    override fun invoke(): Float {
        return GSSystemUtil.getDpFromPx(90)
    }
}
