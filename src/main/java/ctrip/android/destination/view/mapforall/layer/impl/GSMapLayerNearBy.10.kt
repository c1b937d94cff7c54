package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.basecupui.toast.ToastUtil
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListResponseModel
import ctrip.android.destination.repository.remote.models.http.AllMapTabInfo
import ctrip.android.destination.view.mapforall.layer.GSAbstractMapLayer
import ctrip.android.destination.view.mapforall.util.GSMapCacheManager
import ctrip.android.destination.view.mapforall.util.toAllMapPoiCoordinateInfo
import ctrip.android.map.CtripMapLatLng

open class GSMapLayerNearBy : GSAbstractMapLayer {
    private var searchCenter: CtripMapLatLng? = null
    private var anchorLatLng: CtripMapLatLng? = null
    private var hasPendingAnchor = false
    private var autoRefreshEnabled = false
    private var selectedIndex = 0
    private var isCameraMoving = false
    private var isDistrictSearch = false
    private var isFirstLoad = false
    private var dataLoaded2 = false
    private var cacheZoom = 0.0
    protected var listResponse: AllMapPoiListResponseModel? = null

    protected open fun refresh() {
        // All search and camera state is reset before the request is built, so the new request
        // never uses a previous search centre or anchor.
        listResponse = null
        isDistrictSearch = false
        autoRefreshEnabled = false
        dataLoaded2 = true
        searchCenter = null
        isCameraMoving = false
        isFirstLoad = true
        anchorLatLng = null
        hasPendingAnchor = false
        val tabInfo = getTabInfo(selectedIndex)
        val tabType = tabInfo?.type
        val secondTabType = getPrimaryTabInfo(true)?.type
        val req = buildRequestModel(tabInfo, secondTabType, true, null, null)
        req.coordinate = requestModel.coordinate
        req.districtId = getCachedRequestId()
        // The cached first response is looked up before the cache is cleared, so its tab list can
        // still mark the selected tab active.
        val key = getUniqueKeyForCacheModel(isScrolling(), req.districtId, tabType, secondTabType)
        val reqPams = mapCacheManager.getReqResponses(key)
        val firstResponse = reqPams?.firstOrNull()?.response as? AllMapPoiListResponseModel
        // Exactly the tab equal to the selected one becomes active; all others are set inactive.
        firstResponse?.tabList?.forEach { it?.isActive = (it == tabInfo) }
        GSLogUtil.sync {
            GSLogUtil.w(TAG, "onBtnRefreshClicked requestModel=$req")
            GSLogUtil.w(TAG, "onBtnRefreshClicked currentDistrictId=${getCachedRequestId()}, reqResponseUniqueKeyForDestination=$key, tabInfo=$tabInfo,")
            GSLogUtil.w(TAG, "onBtnRefreshClicked cachedFirstResponse=$firstResponse")
        }
        // Clearing happens after the lookup and logging; doing it earlier would leave nothing to
        // read.
        mapCacheManager.clearAllCacheModels()
        resetLayerDataViews(isRefresh = true, isCB = false, requestModel = req, recover = null, response = null,
            onSuccess = {if(it != null) listResponse = it})
    }

    private fun logMapData(mapData: String) {
        // The log lambda is only built here, it is not run
        val logMapData = {
            GSLogUtil.e(TAG, "[show map data]: $mapData")
            GSLogUtil.w(
                TAG, "[show map data]: pagerAllData=${
                    pagerModels.joinToString(
                        ", ",
                        transform = GSMapLayerNearByLogMapDataClosure1x1,
                    )
                }",
            )

        }
    }

    protected open fun requestLoadMore(
        refresh: Boolean,
        pagerIndex: Int,
        subTabIndex: Int,
        districtIndex: Int,
        requestModel: AllMapPoiListRequestModel?,
        cameraZoomFunc: AllMapPoiListResponseModel?,
        callback: (requestModel: Any?,
            response: Any?, poiList: List<AllMapPoiDetail>?) -> Unit,) {
        if (isSnapEnabled()){
            val pager = pagerModels.getOrNull(pagerIndex)
            val tabInfo: AllMapTabInfo? = pager?.extrasData?.get("tabInfo") as? AllMapTabInfo
            val subTab: AllMapTabInfo? = pager?.extrasData?.get("subTabInfo") as? AllMapTabInfo
            GSLogUtil.w(TAG, "${if (refresh) "requestNewTab" else "requestLoadMore"} refresh=$refresh start: tabName=${tabInfo?.name} subTabInfo=${subTab?.name}")

            val model: AllMapPoiListRequestModel = buildRequestModel(tabInfo, subTab?.type, refresh, requestModel, cameraZoomFunc)

            // While the camera moves, the search centres on the last recorded centre with the
            // cached zoom as distance; with no centre, the built coordinate is kept.
            if (isCameraMoving) {
                searchCenter?.let { center ->
                    model.coordinate = center.toAllMapPoiCoordinateInfo()
                    model.searchAreaSource = "nearby"
                    model.distance = cacheZoom
                }
            } else {
                // Outside camera moves these fields are cleared so a stale nearby search area is
                // not sent.
                model.searchAreaSource = null
                model.distance = null
            }

            view.presenter.requestPoiList(model, { modelResponse ->
                view.hideLoading()
                // The response can arrive after the layer is destroyed; nothing is touched then,
                // not even the callback.
                if (isDestroyed) {
                    GSLogUtil.e(TAG, "isDestroyed return")
                    return@requestPoiList
                }
                logMapData("on loadMore start")
                val validPoiList = getValidPoiList(modelResponse)

                // Copied before the callback runs so the size and contents from before this
                // response stay available after the callback may change the pager's list.
                val oldDataListRaw = pagerRecyclerView.getRecyclerViewInnerDataList(pagerIndex).toMutableList()
                // The toast and the hidden flag fire only once, while isDetailHidden is still
                // false, and only when both the new result and the existing list are empty.
                if (!isDetailHidden && validPoiList.isEmpty() && oldDataListRaw.isEmpty()) {
                    isDetailHidden = true
                    ToastUtil.show("附近没有结果哦")
                    setNearbyVisible(listResponse?.isTraveling == true)
                }
                val requestKey = getUniqueKeyForCacheModel(isScrolling(), requestModel?.districtId, tabInfo?.type, subTab?.type)
                // 如果刷新，移除 request 缓存数据
                if (requestKey != null) {
                    // On refresh the old cache entry for this key is dropped first, so the entry
                    // added next is the only one for this key.
                    if (refresh) {
                        // The empty state is only driven for requests without a sub tab; sub-tab
                        // pages never change it here.
                        if (subTab?.type == null) {
                            val hasData = oldDataListRaw.isNotEmpty() || validPoiList.isNotEmpty()
                            showEmptyState(hasData, "request load more failure")
                        }
                        mapCacheManager.removeCacheModel(requestKey)
                    }
                    // 添加 requestModel 缓存数据
                    mapCacheManager.addReqResponse(requestKey, GSMapCacheManager.ReqResponse(requestModel, modelResponse))
                }
                callback(requestModel, modelResponse, validPoiList)
                val oldDataListSize = oldDataListRaw.size
                val newCurrentPagerInfoList = pagerRecyclerView.getRecyclerViewInnerDataList(pagerIndex)
                GSLogUtil.d(TAG, "mapLoadMoreDataCheck requestLoadMore success, thread=${Thread.currentThread().name}, pagerIndex=$pagerIndex, oldDataListSize=$oldDataListSize, newCurrentPagerInfoList=${newCurrentPagerInfoList.size}, validPoiInfoList=${validPoiList.size}")
                // The result is applied only to the visible, active page, unless a single layer is
                // active, which applies it regardless of paging state.
                if ((!isPaused() && !isPoiListEmpty && isCurrentPage(pagerIndex)) || isSingleLayerActive()) {
                    applyPoiResult(pagerIndex, refresh, oldDataListRaw, validPoiList)
                }
                if (refresh) GSLogUtil.w(TAG, "requestLoadMore refresh=$refresh end")
                logMapData("on loadMore end")
            }, { errorCode, errorMessage ->
                view.hideLoading()
                if (isDestroyed) {
                    GSLogUtil.e(TAG, "isDestroyed return")
                    return@requestPoiList
                }
                // When the list is empty the callback still gets nulls, but no page update or
                // empty state is shown.
                if (isPoiListEmpty) {
                    GSLogUtil.e(TAG, "isPausing return")
                    callback(null, null, null)
                    return@requestPoiList
                }
                GSLogUtil.d(TAG, "mapLoadMoreDataCheck requestLoadMore failure, errorCode=$errorCode, errorMessage=$errorMessage, thread=${Thread.currentThread().name}")
                callback(null, null, null)
                if (!isPaused() && !isPoiListEmpty && isCurrentPage(pagerIndex)) {
                    val oldDataListRaw = pagerRecyclerView.getRecyclerViewInnerDataList(pagerIndex).toMutableList()
                    // An empty list is applied on failure so the page still goes through its
                    // normal result handling.
                    applyPoiResult(pagerIndex, refresh, oldDataListRaw, mutableListOf<AllMapPoiDetail>())
                    if (oldDataListRaw.isEmpty()) {
                        if (subTab?.type == null) {
                            showEmptyState(false, "request load more failure")
                        }
                    }
                }
                if (refresh) {
                    view.hideLoading()
                    GSLogUtil.w(TAG, "requestLoadMore failure refresh=$refresh end errorCode=$errorCode, errorMessage=$errorMessage")
                }
            })
        } else {
            GSLogUtil.w(TAG, "no need load more")
        }
    }

    private fun getUniqueKeyForCacheModel(
        login: Boolean,
        districtId: Long?,
        tab: String?,
        secondTab: String?,
    ): String? {
        // Returns null when there is no district or the tab type is blank; callers then skip both
        // cache removal and cache insertion. The login flag is whatever the caller passes, here
        // isScrolling().
        if (districtId == null || tab.isNullOrBlank()) return null
        // Example: login true, districtId 12, tab "food", no second tab gives
        // "login:true_districtId:12_tab:food_sortType:". A null second tab and an empty one
        // produce the same key.
        val districtKey = "login:$login" +
            "_districtId:$districtId" +
            "_tab:$tab" +
            "_sortType:" + (secondTab ?: "")
        GSLogUtil.sync {
           GSLogUtil.w(TAG, "key=$districtKey")
        }
        return districtKey
    }

    private fun getUniqueKeyForPagerModel(
        login: Boolean,
        tab: String?,
        secondTab: String?,
    ): String? {
        // Same key shape as the cache key but without the district, so pagers for one tab and sort
        // type share a key across districts.
        if (tab.isNullOrBlank()) return null
        val key = "login:$login" +
            "_tab:$tab" +
            "_sortType:" + (secondTab ?: "")
        GSLogUtil.sync {
            GSLogUtil.w(TAG, "key=$key")
        }
        return key
    }

}
