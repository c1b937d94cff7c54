/*
 * Returns the same string as the selected non-hotel stroke, so both states yield an identical
 * color value.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import android.graphics.Color

internal object GSMapLayerMultiDestinationPolygonStrokeUnSelectColorNotForHotelClosure2 : () -> Int {
    override fun invoke(): Int {
        return Color.parseColor("#FF0086F6")
    }
}
