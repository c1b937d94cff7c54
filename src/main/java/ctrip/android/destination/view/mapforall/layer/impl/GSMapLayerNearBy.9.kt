package ctrip.android.destination.view.mapforall.layer.impl

import android.os.Looper
import android.view.View
import ctrip.android.basecupui.toast.ToastUtil
import ctrip.android.destination.library.base.toDpFromPx
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListResponseModel
import ctrip.android.destination.repository.remote.models.http.AllMapTabInfo
import ctrip.android.destination.view.mapforall.layer.GSAbstractMapLayer
import ctrip.android.destination.view.mapforall.util.GSMapCacheManager
import ctrip.android.destination.view.mapforall.util.toAllMapPoiCoordinateInfo
import ctrip.android.map.CtripMapLatLng

open class GSMapLayerNearBy : GSAbstractMapLayer() {

    private var pagerIndex = 0

    private var isSortTypeChanged = false

    private var isNearbySearch = false

    private var nearbyCenter: CtripMapLatLng? = null

    private var nearbyDistance = 0.0

    private val recordedDistances = ArrayList<Double>()

    private var resetToFirstPosition = false

    var markerPaddingMap: Map<String, Int>? = null

    private fun bindSortButtons() {
        getSubtitleView().isSelected = true
        getSubtitleView().setOnClickListener {
            updateSortInfo(getSelectedIndex(), byRank = true, visible = true, from = "init click")
            setPoiVisibility(getSelectedIndex(), true)
        }
        getSummaryView().setOnClickListener {
            updateSortInfo(getSelectedIndex(), byRank = false, visible = true, from = "init click")
            setPoiVisibility(getSelectedIndex(), false)
        }
    }

    private fun updateSortInfoViewVisible(visible: Boolean, from: String) {
        GSLogUtil.e(getTag(), "updateSortInfoViewVisible $visible $from")
        if (visible) {
            getDividerView().visibility = View.VISIBLE
            getSubtitleView().visibility = View.VISIBLE
            getSummaryView().visibility = View.VISIBLE
        } else {
            getDividerView().visibility = View.GONE
            getSubtitleView().visibility = View.INVISIBLE
            getSummaryView().visibility = View.INVISIBLE
        }
    }

    private fun updateSortInfo(index: Int, byRank: Boolean, visible: Boolean, from: String) {
        updateSortInfoViewVisible(visible, "updateSortInfoAndView $from")
        if (visible) {
            if (getPagerModels().getOrNull(index)?.extrasData != null) {
                "subTabInfo" to getSortSubTabInfo(byRank)
            }
        }
        getSubtitleView().isSelected = byRank
        getSummaryView().isSelected = !byRank
    }

    private fun setPoiVisibility(index: Int, byRank: Boolean) {
        // Distances recorded for the previous sort no longer apply once the sort type changes.
        recordedDistances.clear()
        isSortTypeChanged = true
        val extrasData = getPagerModels().getOrNull(index)?.extrasData
        // This is a hard cast, so a pager model whose extras lack "tabInfo" throws here instead of
        // yielding null.
        val tabInfo = extrasData?.get("tabInfo") as AllMapTabInfo
        val oldSubTabInfo = extrasData?.get("subTabInfo") as? AllMapTabInfo
        // The deep copy is taken before extras are replaced, so the cache below stores the list
        // and positions of the previous sort type.
        val oldPagerModel = getPagerModels().getOrNull(index)?.deepCopy()
        val subTabInfo = getSortSubTabInfo(byRank)
        // Selecting the sort that is already active returns here, before the list is cached,
        // markers are cleared or a request is sent.
        if (oldSubTabInfo?.type == subTabInfo.type) return

        // keep the list of the previous sort type so switching back can reuse it
        getPagerModelCache().savePagerModel(getPagerModelKey(isCityMode(), tabInfo.type, oldSubTabInfo?.type), oldPagerModel)
        getLayerHost().getMapView().clearRouter()
        clearMarkers(oldPagerModel?.dataList)
        clearSelectedPoi()
        clearCenterMarker()
        getPagerModels().getOrNull(index)?.extrasData = mapOf("tabInfo" to tabInfo, "subTabInfo" to subTabInfo)

        // The sort type has changed, so the list is looked up under the new sub-tab type. Only a
        // non-empty cached list counts as a hit; an empty one falls through to a fresh request.
        val cacheKey = getPagerModelKey(isCityMode(), tabInfo.type, subTabInfo.type)
        val cachedPagerModel = getPagerModelCache().getPagerModel(cacheKey)
        if (cachedPagerModel != null && cachedPagerModel.dataList.isNotEmpty()) {
            // A missing lastPosition is treated as -1, meaning no item was snapped. In that case
            // the next marker update starts again from the first item.
            val lastPosition = cachedPagerModel.lastPosition ?: -1
            if (lastPosition == -1) {
                resetToFirstPosition = true
            }
            GSLogUtil.e(
                getTag(),
                "resetCurrentTabListDataAndListViewsAndMarkersOnSubTabChanged cachedPageModel lastPosition=$lastPosition"
            )
            // The pager is reset to the cached snapped position so the user returns to where they
            // were in that sort's list.
            getPagerRecyclerView().getRecyclerViewSnapGravityHelper(pagerIndex)?.resetSnappedPosition(lastPosition)
            val pagerView = getPagerRecyclerView().getPagerView(pagerIndex)
            val pagerModel = pagerView?.pagerModel
            if (pagerView != null && pagerModel != null) {
                pagerView.setLoad(false)
                pagerModel.dataList = cachedPagerModel.dataList
                pagerModel.lastPosition = lastPosition
                pagerModel.firstRequest = cachedPagerModel.firstRequest
                pagerModel.firstResponse = cachedPagerModel.firstResponse
                pagerModel.lastRequest = cachedPagerModel.lastRequest
                pagerModel.lastResponse = cachedPagerModel.lastResponse
                pagerView.lazyLoad()
                updateSortInfoViewVisible(true, "onSortTypeChange cache")
                // refresh the markers once the list has been laid out
                Looper.myQueue().addIdleHandler {
                    updatePoiList(getSelectedIndex(), pagerView.innerDataList ?: ArrayList())
                    false
                }
            }
            return
        }

        getPagerRecyclerView().getRecyclerViewSnapGravityHelper(pagerIndex)?.resetSnappedPosition(-1)
        val pagerView = getPagerRecyclerView().getPagerView(pagerIndex)
        val pagerModel = pagerView?.pagerModel
        if (pagerView != null && pagerModel != null) {
            val request = buildPoiListRequest(tabInfo, subTabInfo.type, true, null, null)
            pagerView.setLoad(false)
            pagerModel.dataList = ArrayList()
            pagerModel.lastPosition = -1
            pagerModel.lastRequest = request
            pagerModel.firstRequest = request
            pagerModel.firstResponse = null
            pagerModel.lastResponse = null
            pagerView.lazyLoad()
            // The request is only scoped to an area when a nearby search has a center. Otherwise
            // the area source and distance are cleared, so the search is not limited to an area.
            if (isNearbySearch) {
                nearbyCenter?.let {
                    request.coordinate = it.toAllMapPoiCoordinateInfo()
                    request.searchAreaSource = "nearby"
                    request.distance = nearbyDistance
                }
            } else {
                request.searchAreaSource = null
                request.distance = null
            }
            getLayerHost().getPoiListRepository().requestPoiList(request, onSuccess@{ responseModel: AllMapPoiListResponseModel ->
                contractView.dismissLoading()
                // Once the activity is gone or the layer is paused or stopped, the callback only
                // dismisses loading and touches no views.
                if (contractView.getActivity().isDestroyed || contractView.getActivity().isFinishing || isPausing || isStopped) {
                    GSLogUtil.e(getTag(), "isDestroyed || isPausing return@resetLayerDataViews")
                    return@onSuccess
                }
                // Responses that arrive after the user has switched to another tab are dropped, so
                // they cannot overwrite that tab's list.
                if (getSelectedIndex() != index) return@onSuccess
                val currentSubTabInfo =
                    getPagerModels().getOrNull(getSelectedIndex())?.extrasData?.get("subTabInfo") as? AllMapTabInfo
                // If the sort type changed again while this request was in flight, the response is
                // discarded and the pager is reloaded with whatever its model now holds.
                if (currentSubTabInfo != null && currentSubTabInfo.type != subTabInfo.type) {
                    GSLogUtil.e(
                        getTag(),
                        "onSubTabChangedRefreshListViewAndMarkers drop Response and Return because subTabInfoHasChanged"
                    )
                    pagerView.setLoad(false)
                    pagerView.lazyLoad()
                    return@onSuccess
                }
                pagerView.setLoad(false)
                pagerModel.dataList = getPoiList(responseModel)
                pagerModel.lastPosition = -1
                pagerModel.firstRequest = request
                pagerModel.firstResponse = responseModel
                pagerModel.lastRequest = request
                pagerModel.lastResponse = responseModel
                // The fresh response replaces any earlier entry for the same city mode, district,
                // tab and sub-tab. No entry is written when the key cannot be built.
                val responseCacheKey = buildCacheKey(isCityMode(), request.districtId, tabInfo.type, subTabInfo.type)
                if (responseCacheKey != null) {
                    cacheManager.remove(responseCacheKey)
                    cacheManager.put(responseCacheKey, GSMapCacheManager.ReqResponse(request, responseModel))
                }
                resetToFirstPosition = true
                pagerView.lazyLoad()
                val adapterWrapper = pagerView.adapterWrapper
                // The empty state is shown only if the adapter is not already showing the empty or
                // load-failure item, so it is not shown twice.
                if (pagerView.isInnerDataEmpty()
                    && adapterWrapper?.isCurrentItemTypeEmpty() != true
                    && adapterWrapper?.isCurrentItemTypeEmptyLoadingFailure() != true
                ) {
                    GSLogUtil.e(
                        getTag(),
                        "resetCurrentTabListDataAndListViewsAndMarkersOnSubTabChanged request success showEmpty"
                    )
                    adapterWrapper?.showEmpty()
                    // The empty-result toast and callback fire once per layer, shared by the
                    // success and failure paths.
                    if (!hasShownEmptyToast) {
                        hasShownEmptyToast = true
                        ToastUtil.show("\u9644\u8fd1\u6ca1\u6709\u7ed3\u679c\u54e6")
                        onEmptyResult(getPoiListResponse()?.isTraveling == true)
                    }
                    // The sort buttons stay visible after an empty result only when sorting by
                    // summary. An empty rank-sorted result hides them.
                    updateSortInfoViewVisible(!byRank, "onSortTypeChange")
                } else {
                    GSLogUtil.e(
                        getTag(),
                        "resetCurrentTabListDataAndListViewsAndMarkersOnSubTabChanged request success and markers"
                    )
                    val innerDataList = pagerView.innerDataList ?: ArrayList()
                    updateEmptyView("showEmpty", false)
                    // Markers are not redrawn while the list is scrolling or the layer is stopped.
                    if (!isStopped && !isScrolling()) {
                        updatePoiList(getSelectedIndex(), innerDataList)
                    }
                }
            }, onFailure@{ _: Int, _: String ->
                contractView.dismissLoading()
                if (contractView.getActivity().isDestroyed || contractView.getActivity().isFinishing || isPausing || isStopped) {
                    GSLogUtil.e(getTag(), "isDestroyed || isPausing return@resetLayerDataViews")
                    return@onFailure
                }
                if (getSelectedIndex() != index) return@onFailure
                GSLogUtil.e(
                    getTag(),
                    "resetCurrentTabListDataAndListViewsAndMarkersOnSubTabChanged request failure"
                )
                pagerView.adapterWrapper?.showEmptyLoadFailure()
                if (!hasShownEmptyToast) {
                    hasShownEmptyToast = true
                    ToastUtil.show("\u9644\u8fd1\u6ca1\u6709\u7ed3\u679c\u54e6")
                    onEmptyResult(getPoiListResponse()?.isTraveling == true)
                }
                updateSortInfoViewVisible(!byRank, "onSortTypeChange failure")
            })
        }
    }

    /**
     * A non-empty custom padding map wins when padding maps are enabled. Otherwise the padding is
     * derived in dp from the bottom sheet state.
     */
    protected open fun paddingMapForMarkers(): Map<String, Int> {
        val customPadding = markerPaddingMap
        if (customPadding != null && isPaddingMapEnabled() && customPadding.isNotEmpty()) {
            return customPadding
        }
        val state = getBottomSheetBehavior().state
        GSLogUtil.w(getTag(), "paddingMapForMarkers currentState=$state STATE_EXPANDED==3, STATE_COLLAPSED = 4")
        val expandedBottom = (getParentHeight() - getExpandedTop()).toDpFromPx().toInt()
        val halfExpandedBottom = (getParentHeight() - getHalfExpandedTop()).toDpFromPx().toInt()
        val collapsedBottom = getCollapsedHeight().toDpFromPx().toInt()
        // 3 and 4 are the bottom sheet's expanded and collapsed states; any other state uses the
        // half-expanded height. For example, with a 800dp parent and expanded top at 200dp, the
        // expanded bottom is 600dp.
        val bottom = when (state) {
            3 -> expandedBottom
            4 -> collapsedBottom
            else -> halfExpandedBottom
        }
        // A nearby search uses a tighter 24dp margin. Otherwise every side gets 70dp, and 70dp
        // more is added above the sheet height at the bottom.
        val padding = if (isNearbySearch) 24 else 70
        return hashMapOf(
            "left" to padding,
            "top" to padding,
            "right" to padding,
            "bottom" to if (!isNearbySearch) bottom + 70 else bottom
        )
    }

    private fun setBtnRefreshEnabled(enabled: Boolean) {
        GSLogUtil.v(getTag(), "enableBtnRefresh=$enabled, isLayerShowing=${isLayerShowing()}")
        getLayerHost().enableBtnRefresh(enabled) { refresh() }
    }
}
