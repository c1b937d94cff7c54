/*
 * Handles a checked page by clearing pending state on the layer, selecting the page, and then
 * either asking for more data or putting the page's current items on the map as markers. When
 * GSLogUtil.debug is set, each branch logs the pager view's state. The time elapsed since
 * startTime is logged at the end.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.widget.GSCheckBoxGroupView

/**
 * startTime must come from the System.currentTimeMillis clock, since run subtracts it from that
 * clock to report elapsed milliseconds.
 */
internal class OnCheckedRunnable(
    private val pageIndex: Int,
    private val startTime: Long,
    private val layer: GSMapLayerMultiVerticalCompat,
    private val dataList: List<*>,
    private val checkBoxGroupView: GSCheckBoxGroupView,
) : Runnable {
    override fun run() {
        //-- 清除pending 状态
        layer.clearPendingState()
        layer.selectPage(pageIndex)
        val pagerView = layer.pagerView2.getPagerView(pageIndex)
        if (GSLogUtil.debug) {
            GSLogUtil.d(
                layer.tag,
                "onChecked -- getCurrentPagerListFromPagerAllData:${
                    layer.pagerModels.getOrNull(pageIndex)?.dataList?.size
                }, getRecyclerViewInnerDataList:${layer.pagerView2.getRecyclerViewInnerDataList(pageIndex)}"
            )
            GSLogUtil.w(
                layer.tag,
                "onChecked -- pagerView isLoad=${pagerView?.isLoad}, isInnerDataEmpty=${pagerView?.isInnerDataEmpty}, size=${pagerView?.innerDataList?.size}"
            )
        }
        if (pagerView != null) {
            // 如果pagerView 还没有加载过，先懒加载
            if (!pagerView.isLoad) {
                // Runs only while isLoad is false, and before the emptiness check below, so that
                // check sees any data it loaded.
                pagerView.lazyLoad()
                if (GSLogUtil.debug) {
                    GSLogUtil.w(
                        layer.tag,
                        "onChecked -- pagerView isLoad=${pagerView.isLoad}, isInnerDataEmpty=${pagerView.isInnerDataEmpty}, size=${pagerView.innerDataList?.size}"
                    )
                }
            }
            // More data is requested only when the page is empty, auto load-more is on, and the
            // adapter wrapper is not showing its empty or load-failure item type; a null wrapper
            // passes both checks.
            val adapterWrapper = pagerView.adapterWrapper
            // 如果自动加载更多，且没有数据，先请求加载更多；否则直接把当前页数据加到地图上
            if (pagerView.isInnerDataEmpty
                && layer.isAutoLoadMoreEnabled()
                && (adapterWrapper == null || !adapterWrapper.isCurrentItemTypeEmpty)
                && (adapterWrapper == null || !adapterWrapper.isCurrentItemTypeEmptyLoadingFailure)
            ) {
                if (GSLogUtil.debug) {
                    GSLogUtil.w(layer.tag, "onChecked -- callLoadMore")
                }
                pagerView.callLoadMore()
            } else {
                // A null innerDataList becomes an empty list, so markers are still set for the
                // page.
                val list = (pagerView.innerDataList) ?: ArrayList<Any>()
                if (GSLogUtil.debug) {
                    GSLogUtil.w(
                        layer.tag,
                        "onChecked -- addMarkersToMapOnViewPagerChanged"
                    )
                }
                layer.addMarkersToMapForPage(pageIndex, list)
            }
        } else {
            if (GSLogUtil.debug) {
                GSLogUtil.e(layer.tag, "onChecked -- pagerView is null")
            }
        }
        // Reached on every path, including a null pagerView; startTime 1000 and now 1250 logs "on
        // checked end:250 ms".
        layer.logTiming("on checked end:${System.currentTimeMillis() - startTime} ms")
    }
}
