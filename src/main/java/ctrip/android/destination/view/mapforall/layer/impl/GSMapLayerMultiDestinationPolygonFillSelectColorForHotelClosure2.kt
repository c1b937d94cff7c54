/*
 * Supplies the selected hotel fill color. Color.parseColor reads these eight hex digits as alpha,
 * red, green and blue.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import android.graphics.Color

internal object GSMapLayerMultiDestinationPolygonFillSelectColorForHotelClosure2 : () -> Int {
    override fun invoke(): Int {
        return Color.parseColor("#3D0086F6")
    }
}
