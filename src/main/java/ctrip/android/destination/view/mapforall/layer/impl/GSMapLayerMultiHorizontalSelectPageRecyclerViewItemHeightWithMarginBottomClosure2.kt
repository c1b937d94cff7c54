/*
 * Returns the pixel size of the item height including its bottom margin. It reads
 * CtripBaseApplication's resources on every invoke.
 */
package ctrip.android.destination.view.mapforall.layer.impl



import ctrip.android.destination.R
import ctrip.base.component.CtripBaseApplication

internal object GSMapLayerMultiHorizontalSelectPageRecyclerViewItemHeightWithMarginBottomClosure2 : () -> Int {
    override fun invoke(): Int =
        CtripBaseApplication.instance().resources.getDimensionPixelSize(R.dimen.gs_map_multi_horizontal_select_recycle_item_view_height_with_margin_bottom)
}
