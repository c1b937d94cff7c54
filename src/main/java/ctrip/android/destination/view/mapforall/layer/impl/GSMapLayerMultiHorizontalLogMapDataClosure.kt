/*
 * Builds a one-line text summary of a pager page: extrasData as the title, the total item count,
 * and how many items have a non-null mapMarker.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.library.widget.GSRecyclerPagerView
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail

internal object GSMapLayerMultiHorizontalLogMapDataClosure : (GSRecyclerPagerView.PagerModel<AllMapPoiDetail>) -> CharSequence {
    override fun invoke(pagerModel: GSRecyclerPagerView.PagerModel<AllMapPoiDetail>): CharSequence {
        return buildString {
            // Example: a page with 5 items, 3 of them with markers, yields dataList=5:markerSize=3
            // after the title part.
            append("title=${pagerModel.extrasData}:dataList=${pagerModel.dataList.size}:markerSize=${pagerModel.dataList.filter { it.mapMarker != null }.size}")
        }
    }
}
