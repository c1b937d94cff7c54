/*
 * Supplies the selected non-hotel fill color, which differs from the hotel fill only in its two
 * alpha digits.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import android.graphics.Color

internal object GSMapLayerMultiDestinationPolygonFillSelectColorNotForHotelClosure2 : () -> Int {
    override fun invoke(): Int {
        return Color.parseColor("#0F0086F6")
    }
}
