/*
 * Returns a fixed color, parsed from its hex string on every call.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import android.graphics.Color

object GSMapLayerMultiVerticalSelectedColorClosure2 : () -> Int {
    override fun invoke(): Int {
        return Color.parseColor("#F5FAFE")
    }
}
