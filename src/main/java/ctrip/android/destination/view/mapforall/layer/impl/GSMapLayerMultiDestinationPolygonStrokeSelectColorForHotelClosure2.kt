/*
 * Supplies the hotel stroke color, and Color.parseColor treats a six-digit string as fully opaque.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import android.graphics.Color

internal object GSMapLayerMultiDestinationPolygonStrokeSelectColorForHotelClosure2 : () -> Int {
    override fun invoke(): Int {
        return Color.parseColor("#0086F6")
    }
}
