/*
 * Reads the gs_is_map_horizontal_recycler_pager_view_height_with_tab dimension from the
 * application resources as whole pixels, fetching it on every invoke.
 */
package ctrip.android.destination.view.mapforall.layer.impl



import ctrip.android.destination.R
import ctrip.base.component.CtripBaseApplication

internal object GSMapLayerMultiHorizontalPageRecyclerViewWithTabHeightClosure2 : () -> Int {
    override fun invoke(): Int {
        return CtripBaseApplication.instance().resources.getDimensionPixelSize(R.dimen.gs_is_map_horizontal_recycler_pager_view_height_with_tab)
    }
}
