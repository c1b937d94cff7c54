/*
 * Returns the conversion of 0 dp through toPxFromDp, on every call.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.library.base.toPxFromDp

object GSMapLayerMultiVerticalStartPaddingClosure2 :() -> Int {
    override fun invoke(): Int {
        return 0.toPxFromDp()
    }
}
