/*
 * Handles a checked tab in the nearby layer: it clears the map first so stale markers are gone,
 * stores the new selectedIndex, refreshes sort info for that tab, then lazily loads the tab's
 * pager view and either redraws markers from its data or asks it to load more. It reads and writes
 * the layer's shared selectedIndex, pagerModels and pagerRecyclerView, and ends by logging time
 * elapsed since startTime.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.basecupui.toast.ToastUtil
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.widget.GSCheckBoxGroupView
import ctrip.android.destination.repository.remote.models.http.AllMapTabInfo

class TabCheckedRunnable(val index: Int, val startTime: Long, val layer: GSMapLayerNearBy, val items: List<Any?>?, val checkBoxGroup: GSCheckBoxGroupView) : Runnable {
    override fun run() {
        layer.removeFromMap("onTabSelectChangeListener")
        layer.selectedIndex = index
        //取当前选中tab对应的pagerView
        val pagerView = layer.pagerRecyclerView.getPagerView(index)
        GSLogUtil.d(
            layer.tag,
            "onChecked -- getCurrentPagerListFromPagerAllData:${
                layer.pagerModels.getOrNull(index)?.dataList?.size
            }, getRecyclerViewInnerDataList:${layer.pagerRecyclerView.getRecyclerViewInnerDataList(index)}"
        )
        GSLogUtil.w(
            layer.tag,
            "onChecked -- pagerView isLoad=${pagerView?.isLoad}, isInnerDataEmpty=${pagerView?.isInnerDataEmpty}, size=${pagerView?.innerDataList?.size}"
        )
        // Null when the index is out of range, the key is absent or the value is not an
        // AllMapTabInfo; then, as with a null type, updateSortInfo gets true.
        val subTabInfo = layer.pagerModels.getOrNull(index)
            ?.extrasData?.get("subTabInfo") as? AllMapTabInfo
        layer.updateSortInfo(
            index,
            subTabInfo?.type == null,
            false,
            "onTabSelectChangeListener"
        )
        if (pagerView == null) {
            // Nothing is drawn or loaded here, but the elapsed-time log below still runs.
            GSLogUtil.e(layer.tag, "onChecked -- pagerView is null")
        } else {
            if (!pagerView.isLoad) {
                pagerView.lazyLoad()
                GSLogUtil.w(
                    layer.tag,
                    "onChecked -- pagerView isLoad=${pagerView.isLoad}, isInnerDataEmpty=${pagerView.isInnerDataEmpty}, size=${pagerView.innerDataList?.size}"
                )
            }
            val adapterWrapper = pagerView.adapterWrapper
            //已有数据或无需加载时用现有数据更新地图标记, 否则加载更多
            if (!pagerView.isInnerDataEmpty || !layer.isSnapEnabled() || (adapterWrapper?.isCurrentItemTypeEmpty == true) || (adapterWrapper?.isCurrentItemTypeEmptyLoadingFailure == true)) {
                val dataList = pagerView.innerDataList ?: arrayListOf()
                GSLogUtil.w(layer.tag, "onChecked -- addMarkersToMapOnViewPagerChanged")
                if (dataList.isEmpty()) {
                    ToastUtil.show("附近没有结果哦")
                    // A null listResponse counts as not traveling, so nearby content is hidden.
                    layer.setNearbyVisible(layer.listResponse?.isTraveling == true)
                    layer.updateSortInfoViewVisible(false, "onTabSelectChangeListener pagerView old data")
                } else {
                    layer.updateSortInfoViewVisible(true, "onTabSelectChangeListener pagerView old data")
                }
                layer.addMarkersToMapOnViewPagerChanged(index, dataList)
            } else {
                GSLogUtil.w(layer.tag, "onChecked -- callLoadMore")
                pagerView.callLoadMore()
            }
        }
        layer.logMapData("on checked end:${System.currentTimeMillis() - startTime} ms")
    }
}
