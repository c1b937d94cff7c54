/*
 * Returns the same string as the selected non-hotel fill, so both states yield an identical color
 * value.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import android.graphics.Color

internal object GSMapLayerMultiDestinationPolygonFillUnSelectColorNotForHotelClosure2 : () -> Int {
    override fun invoke(): Int {
        return Color.parseColor("#0F0086F6")
    }
}
