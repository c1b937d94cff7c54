/*
 * Returns the pixel size stored under a fixed dimension resource id, read from the application's
 * resources on each call.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.base.component.CtripBaseApplication

internal object GSMapLayerMultiVerticalCompatPageRecyclerViewWithTabHeightClosure2 : () -> Int {
    override fun invoke(): Int {
        return CtripBaseApplication.instance().resources.getDimensionPixelSize(1090912276)
    }
}
