/*
 * Reads the gs_is_map_item_poi_height dimension from the application resources as whole pixels,
 * looking it up again on each invoke.
 */
package ctrip.android.destination.view.mapforall.layer.impl



import ctrip.android.destination.R
import ctrip.base.component.CtripBaseApplication

internal object GSMapLayerMultiHorizontalPageRecyclerViewItemHeightClosure2 : () -> Int {
    override fun invoke(): Int {
        return CtripBaseApplication.instance().resources.getDimensionPixelSize(R.dimen.gs_is_map_item_poi_height)
    }
}
