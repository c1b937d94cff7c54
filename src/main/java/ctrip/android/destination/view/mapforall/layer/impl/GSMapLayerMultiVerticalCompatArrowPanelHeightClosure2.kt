/*
 * Each call reads the arrow panel height from the application's dimension resources, converted to
 * whole pixels, and returns it as an Int.
 */
package ctrip.android.destination.view.mapforall.layer.impl



import ctrip.android.destination.R
import ctrip.base.component.CtripBaseApplication

internal object GSMapLayerMultiVerticalCompatArrowPanelHeightClosure2 : () -> Int {
    override fun invoke(): Int {
        return CtripBaseApplication.getInstance()
            .resources.getDimensionPixelSize(R.dimen.map_dest_layer_arrow_panel_height)
    }
}
