/*
 * Returns the color int parsed from the fixed hex string #F5FAFE.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import android.graphics.Color

internal object GSMapLayerMultiVerticalCompatSelectedColorClosure2 : () -> Int {
    override fun invoke(): Int {
        return Color.parseColor("#F5FAFE")
    }
}
