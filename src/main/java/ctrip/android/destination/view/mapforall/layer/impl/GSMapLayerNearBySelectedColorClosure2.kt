/*
 * A callback that returns a fixed color parsed from a hex string.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import android.graphics.Color

internal object GSMapLayerNearBySelectedColorClosure2 : () -> Int {
    override fun invoke(): Int {
        return Color.parseColor("#F5FAFE")
    }
}
