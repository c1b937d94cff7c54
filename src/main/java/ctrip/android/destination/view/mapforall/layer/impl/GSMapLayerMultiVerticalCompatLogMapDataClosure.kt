/*
 * Turns a pager model into a one-line text summary.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.library.widget.GSRecyclerPagerView
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail

internal object GSMapLayerMultiVerticalCompatLogMapDataClosure : (GSRecyclerPagerView.PagerModel<AllMapPoiDetail>) -> CharSequence {
    override fun invoke(pagerModel: GSRecyclerPagerView.PagerModel<AllMapPoiDetail>): CharSequence {
        // markerSize counts only items with a non-null mapMarker, so three items with one null
        // marker give dataList=3:markerSize=2.
        return "title=${pagerModel.extrasData}:dataList=${pagerModel.dataList.size}:markerSize=${pagerModel.dataList.filter { poi -> poi.mapMarker != null }.size}"
    }
}
