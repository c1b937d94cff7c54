/*
 * Returns the color parsed from the hex string #F5FAFE, parsed anew on each call.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import android.graphics.Color

internal object GSMapLayerCollectionSelectedColorClosure2 : () -> Int {

    override fun invoke(): Int {
        return Color.parseColor("#F5FAFE")
    }
}
