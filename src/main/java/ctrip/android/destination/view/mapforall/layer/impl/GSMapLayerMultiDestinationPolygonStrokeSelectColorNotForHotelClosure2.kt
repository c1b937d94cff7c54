/*
 * Supplies the selected non-hotel stroke color. Its explicit FF alpha makes it the same opaque
 * color as the six-digit hotel stroke.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import android.graphics.Color

internal object GSMapLayerMultiDestinationPolygonStrokeSelectColorNotForHotelClosure2 : () -> Int {
    override fun invoke(): Int {
        return Color.parseColor("#FF0086F6")
    }
}
