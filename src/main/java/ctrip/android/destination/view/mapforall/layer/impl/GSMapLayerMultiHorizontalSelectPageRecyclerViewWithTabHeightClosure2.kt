/*
 * Returns the pixel size of the recycler item height used with a tab. It reads
 * CtripBaseApplication's resources each time it is invoked.
 */
package ctrip.android.destination.view.mapforall.layer.impl



import ctrip.android.destination.R
import ctrip.base.component.CtripBaseApplication

internal object GSMapLayerMultiHorizontalSelectPageRecyclerViewWithTabHeightClosure2 : () -> Int {
    override fun invoke(): Int =
        CtripBaseApplication.instance().resources.getDimensionPixelSize(R.dimen.gs_map_multi_horizontal_select_recycle_item_view_with_tab_height)
}
