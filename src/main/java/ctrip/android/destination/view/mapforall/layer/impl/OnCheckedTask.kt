/*
 * Refreshes the map layer for one selected page of a horizontal pager. It removes the layer from
 * the map and fetches the pager view at index. If the page has not loaded yet, it triggers the
 * lazy load. It then either requests more data, when the page is empty and loading more is
 * allowed, or passes the page's items to addMarkersToMapOnViewPagerChanged. It ends by logging the
 * time elapsed since startTime.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail

import android.view.View

import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.widget.GSCheckBoxGroupView
import ctrip.android.destination.library.widget.recyclerview.GSEmptyLoadingWrapper

/**
 * index selects the pager page; startTime must be on the System.currentTimeMillis clock because
 * run subtracts it from that clock for the final duration log.
 */
internal class OnCheckedTask(
    private val index: Int,
    private val startTime: Long,
    private val layer: GSMapLayerMultiHorizontal,
    private val poiList: List<View>?,
    private val view: GSCheckBoxGroupView,
    private val tabList: List<Int>?,
    private val typeList: List<Int>?,
) : Runnable {
    override fun run() {
        // 0. 移除图层
        layer.removeFromMap()

        // 1. 取出当前viewPager
        val pagerView = layer.pagerRecyclerView.getPagerView(index)

        // Debug-only diagnostics that compare the layer's cached pagerAllData size at index with
        // the RecyclerView's inner list; they do not change the flow.
        if (GSLogUtil.getDebug()) {
            GSLogUtil.d(
                layer.tag,
                "onChecked -- getCurrentPagerListFromPagerAllData:${
                    layer.pagerAllData.getOrNull(
                        index
                    )?.dataList?.size
                }, getRecyclerViewInnerDataList:${
                    layer.pagerRecyclerView.getRecyclerViewInnerDataList(
                        index
                    )
                }"
            )
            GSLogUtil.w(
                layer.tag,
                "onChecked -- pagerView isLoad=${pagerView?.isLoad}, isInnerDataEmpty=${pagerView?.isInnerDataEmpty}, size=${pagerView?.innerDataList?.size}"
            )
        }

        // With a null pager view, both loading and marker drawing are skipped, but the layer stays
        // removed and the timing log still runs.
        if (pagerView != null) {
            // 防止RecyclerView未加载出来
            if (!pagerView.isLoad) {
                // The emptiness and wrapper checks below read the page state after this call,
                // which is why the debug log is repeated here.
                pagerView.lazyLoad()

                if (GSLogUtil.getDebug()) {
                    GSLogUtil.w(
                        layer.tag,
                        "onChecked -- pagerView isLoad=${pagerView.isLoad}, isInnerDataEmpty=${pagerView.isInnerDataEmpty}, size=${pagerView.innerDataList?.size}"
                    )
                }
            }

            val adapterWrapper: GSEmptyLoadingWrapper? =
                pagerView.adapterWrapper
            // More data is requested only when the page is empty, the layer allows load-more, and
            // any wrapper is not already showing the empty or load-failure state. After a failed
            // load, control falls through and draws markers from whatever list exists.
            if (pagerView.isInnerDataEmpty
                && layer.isLoadMoreAvailable
                && (adapterWrapper == null || !adapterWrapper.isCurrentItemTypeEmpty)
                && (adapterWrapper == null || !adapterWrapper.isCurrentItemTypeEmptyLoadingFailure)
            ) {
                if (GSLogUtil.getDebug()) {
                    GSLogUtil.w(layer.tag, "onChecked -- callLoadMore")
                }
                pagerView.callLoadMore()
            } else {
                // A null inner list becomes an empty list, so the marker call always receives a
                // list.
                val modalList: List<AllMapPoiDetail> =
                    pagerView.innerDataList ?: ArrayList()
                if (GSLogUtil.getDebug()) {
                    GSLogUtil.w(
                        layer.tag,
                        "onChecked -- addMarkersToMapOnViewPagerChanged"
                    )
                }
                layer.addMarkersToMapOnViewPagerChanged(index, modalList)
            }
        } else {
            if (GSLogUtil.getDebug()) {
                GSLogUtil.e(
                    layer.tag,
                    "onChecked -- pagerView is null"
                )
            }
        }

        // The reported duration covers everything since startTime was taken, not only the work in
        // this method.
        layer.logMapData("on checked end:" + (System.currentTimeMillis() - startTime) + " ms")
    }
}
