/*
 * Turns a pager model into a one-line text summary: its extras data as the title, the size of its
 * data list, and how many list items have a non-null mapMarker.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.library.widget.GSRecyclerPagerView
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail

internal object GSMapLayerCollectionHandlePagerAllDataByResponseClosure6 :
    (GSRecyclerPagerView.PagerModel<AllMapPoiDetail>) -> CharSequence {
    override fun invoke(pagerModel: GSRecyclerPagerView.PagerModel<AllMapPoiDetail>): CharSequence {
        // For example, extras "Food" with three items, two of them holding markers, gives
        // title=Food:dataList=3:markerSize=2; an empty list gives zeros for both counts.
        return "title=${pagerModel.extrasData}:dataList=${pagerModel.dataList.size}:markerSize=${pagerModel.dataList.filter {
            it.mapMarker != null
        }.size}"
    }
}
