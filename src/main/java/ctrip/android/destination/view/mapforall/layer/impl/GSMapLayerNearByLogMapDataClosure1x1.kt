/*
 * Builds a debug log line for one pager page: the extrasData title, the number of POIs, and how
 * many of them have a non-null mapMarker.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.library.widget.GSRecyclerPagerView
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail

internal object GSMapLayerNearByLogMapDataClosure1x1 : (GSRecyclerPagerView.PagerModel<AllMapPoiDetail>) -> CharSequence {
    override fun invoke(pagerModel: GSRecyclerPagerView.PagerModel<AllMapPoiDetail>): CharSequence {
        // 日志内容
        return "title=${pagerModel.extrasData}:dataList=${pagerModel.dataList.size}:markerSize=${pagerModel.dataList.mapNotNull { it.mapMarker }.size}"
    }
}
