package ctrip.android.destination.view.mapforall.layer.impl

import android.util.LongSparseArray
import ctrip.android.basecupui.toast.ToastUtil
import ctrip.android.destination.library.base.isValid
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.widget.GSRecyclerPagerView
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListResponseModel
import ctrip.android.destination.repository.remote.models.http.AllMapTabInfo
import ctrip.android.destination.view.mapforall.layer.GSAbstractMapLayer
import ctrip.android.destination.view.mapforall.model.GSAllMapRecoverModel
import ctrip.android.destination.view.mapforall.util.GSMapCacheManager
import ctrip.android.destination.view.mapforall.util.toAllMapPoiCoordinateInfo
import ctrip.android.map.CMapMarker
import ctrip.android.map.CtripMapLatLng

open class GSMapLayerNearBy : GSAbstractMapLayer() {
    private var centerPoi: AllMapPoiDetail? = null
    private var isSelectionLocked: Boolean = false
    private var searchCenter: CtripMapLatLng? = null
    private var isDistrictSearch: Boolean = false
    private var hasPendingAnchor: Boolean = false  // 为true时不调整地图视野

    private val requestModel: AllMapPoiListRequestModel = AllMapPoiListRequestModel()

    private val density: Float by lazy { context.resources.displayMetrics.density }

    private var poiMarkers: LongSparseArray<CMapMarker> = LongSparseArray()

    private var selectedIndex = 0

    private fun refreshCenterPoi(isAppendData: Boolean) {
        addCenterPoiToMap()

        centerPoi?.let { poi ->
            // 跳过fitBounds
            if (!hasPendingAnchor) {
                // Passing the same coordinate twice gives a zero-size bounds, so the map centers
                // on this one point with the marker padding; skipped while an anchor is pending so
                // the viewport set elsewhere is kept.
                fitBoundsWithPadding(
                    arrayListOf(
                        poi.mapMarkerCoordinate(),
                        poi.mapMarkerCoordinate()
                    ), computeMarkerPadding()
                )
            }
            // 气泡未显示时显示中心点气泡
            val mapMarker = poi.mapMarker
            if (mapMarker != null && !mapMarker.isBubbleShowing) {
                // The bubble is shown only when the center marker exists and its bubble is not
                // already visible, so a repeated refresh does not reopen it.
                poi.mapMarker?.showBubbleV2(false)
            }

            // Focus is moved to the center POI only when data was appended and the first nearby
            // layer is active.
            if (isAppendData && isFirstLayerNearbyActive()) {
                setPoiFocused(poi, false)
            }
        }

        if (centerPoi == null) {
            // With no center POI the map falls back to the user's location; an invalid location
            // leaves the viewport unchanged.
            getView().requestUserLocation { location ->
                if (!location.isValid()) return@requestUserLocation
                if (!hasPendingAnchor) {
                    fitBoundsWithPadding(
                        arrayListOf(location, location),
                        computeMarkerPadding()
                    )
                }
            }

        }
    }

    private var districtId: Long? = null

    /**
     * 根据每个Pager的请求返回，生成数据，添加到pagerAllData中，并返回
     */
    protected override fun handlePagerAllData(
        request: AllMapPoiListRequestModel?,
        recoverResponse: GSAllMapRecoverModel<AllMapPoiListRequestModel, AllMapPoiListResponseModel>?,
        responseModel: AllMapPoiListResponseModel?
    ): List<GSRecyclerPagerView.PagerModel<AllMapPoiDetail>> {
        GSLogUtil.e(getTag(), "handlePagerAllDataByResponse start pagerAllData=${getPagerModels()}")

        if (recoverResponse != null && recoverResponse.allData.isNotEmpty()) {
            selectedIndex = recoverResponse.pageIndex
            // Recovered pagers are deep-copied so later edits to this layer's pager models do not
            // change the recover model.
            setPagerModels(recoverResponse.allData.map { it.deepCopy() }.toMutableList())
            logMapData("handlePagerAllDataByResponse end recoverModel-> checkedTabIndex=$selectedIndex")
        } else {
            selectedIndex = 0
            request?.setExploreFilterList(exploreFilters)
            val poiList = getValidPoiList(responseModel)
            //刷新选中Marker
            responseModel?.currentPoi?.let {
                setCurrentPoi(it)
            }
            // Only the multi-POI style binds the current POI and sets the half-expanded sheet
            // height.
            if ("NEARBY_MULTI_POI" == responseModel?.mapStyle) {
                bindCurrentPoi()
                // 半展开状态
                updateViewPagerHeightByState(6)
            }

            refreshTabViews()
            getTitleView().text = if (centerPoi != null) centerPoi?.poiName else "我的"

            val tabList = responseModel?.tabList?.filterNotNull()?.toMutableList() ?: mutableListOf()
            GSLogUtil.w(getTag(), "handlePagerAllDataByResponse tabList.size=${tabList.size}")
            if (tabList.isNotEmpty()) {
                //处理一级菜单
                selectedIndex = 0
                // The first tab flagged active wins; with none flagged, index 0 is used and marked
                // active below so exactly one tab is active afterwards.
                for (i in tabList.indices) {
                    if (true == tabList[i].isActive) {
                        selectedIndex = i
                        break
                    }
                }

                val tabInfo = tabList[selectedIndex]
                tabInfo.isActive = true
                // Any order other than "distance:asc", including null, counts as default sorting.
                val subTabInfo = buildSortTab(request?.orderType != "distance:asc")
                val pagerList = tabList.mapIndexed { i, info ->
                    if (i == selectedIndex) {
                        // The cache entry for the selected tab is replaced with this request and
                        // response; a null key skips caching.
                        buildCacheKey(isDistrictMode(), request?.districtId, tabInfo.type, subTabInfo.type)
                            ?.let { key ->
                                cacheManager.removeCacheModel(key)
                                cacheManager.addReqResponse(key, GSMapCacheManager.ReqResponse(request, responseModel))
                            }
                        GSRecyclerPagerView.PagerModel(
                            data = poiList,
                            extraData = mapOf("tabInfo" to info, "subTabInfo" to buildSortTab(true)),
                            requestData = request,
                            responseData = responseModel,
                            originRequestData = request,
                            originResponseData = responseModel,
                            scrollPosition = -1
                        )
                    } else {
                        // 其他tab临时请求参数
                        val requestModel = buildRequestModel(info, null, true, request, responseModel)
                        GSRecyclerPagerView.PagerModel(
                            data = mutableListOf(),
                            extraData = mapOf("tabInfo" to info, "subTabInfo" to buildSortTab(true)),
                            requestData = requestModel,
                            responseData = null,
                            originRequestData = requestModel,
                            scrollPosition = -1
                        )
                    }
                }
                setPagerModels(pagerList.toMutableList())
            } else {
                // The empty-result toast is shown once; after that the lock suppresses it on later
                // empty responses.
                if (!isSelectionLocked) {
                    isSelectionLocked = true
                    ToastUtil.show("附近没有结果哦")
                }
                refreshCenterPoi(responseModel?.isTraveling == true)
                // With no tabs there is nothing to page through, so dragging the bottom sheet is
                // disabled.
                getBottomSheetBehavior().isDragEnabled = false
                getTitleView().text = if (centerPoi != null) centerPoi?.poiName else "我的"
                GSLogUtil.e(getTag(), "没有一级菜单哦")
            }
            GSLogUtil.w(getTag(), "handlePagerAllDataByResponse end responseModel-> checkedTabIndex=$selectedIndex")
        }
        return getPagerModels()
    }

    private fun buildSortTab(isDefaultSort: Boolean): AllMapTabInfo {
        return if (isDefaultSort) {
            AllMapTabInfo(null, "默认排序", true)
        } else {
            AllMapTabInfo("distance:asc", "距离最近", false)
        }
    }

    private var exploreFilters: List<String>? = null

    /**
     * 构建地图周边请求参数
     */
    protected open fun buildRequestModel(
        tab: AllMapTabInfo?,
        subTab: String?,
        isTempTab: Boolean,
        request: AllMapPoiListRequestModel?,
        responseModel: AllMapPoiListResponseModel?,
    ): AllMapPoiListRequestModel {
        // Fields not taken from the tab fall back to this layer's own request model when no
        // request is given.
        val base = request ?: requestModel
        return AllMapPoiListRequestModel(
            source = base.source,
            districtId = base.districtId,
            currentDistrictId = base.currentDistrictId,
            filterId = base.filterId,
            categoryType = tab?.type ?: "SIGHT",
            token = if (isTempTab || responseModel == null) "" else responseModel.token.orEmpty(),
            orderType = subTab,
            centerPoiId = base.centerPoiId,
            coordinate = searchCenter?.toAllMapPoiCoordinateInfo() ?: base.coordinate,
            locationCoordinate = base.locationCoordinate,
            collectionId = base.collectionId,
            distance = base.distance,
            poiId = base.poiId,
            exploreFilterList = exploreFilters
        )
    }

    /**
     * 请求地图周边数据，有恢复数据或本地数据时直接返回
     *
     * @param onSuccessCallback 成功回调
     * @param onFailureCallback 失败回调
     */
    protected fun requestWithData(
        requestModel: AllMapPoiListRequestModel,
        poiDetails: GSAllMapRecoverModel<AllMapPoiListRequestModel, AllMapPoiListResponseModel>?,
        responseModel: AllMapPoiListResponseModel?,
        onSuccessCallback: (AllMapPoiListResponseModel?) -> Unit,
        onFailureCallback: (Int, String?) -> Unit,
    ) {
        // 1. 判断是否需要重新请求
        if ((poiDetails == null || poiDetails.allData.isEmpty())
            && (responseModel == null  //没有本地数据
                || responseModel.poiInfoList?.isEmpty() == true) //或者没有数据却继续请求
        ) {
            // 2. 重新请求
            getView().getDataSource().requestPoiList(
                true,
                requestModel,
                onSuccess = { data ->
                    getMapContractView().onRequestFinished()

                    if (!getMapContractView().getActivity().isDestroyed
                        && !getMapContractView().getActivity().isFinishing
                        && !canLoadMore() && !isPoiListEmpty()
                    ) {
                        // Callbacks are dropped when the activity is destroyed or finishing, or
                        // when the list can still load more or is empty; only a log line is
                        // written then.
                        onSuccessCallback(data)
                    } else GSLogUtil.e(
                        getTag(), "isDestroyed || isPausing return@resetLayerDataViews"
                    )
                },
                onFailure = { errorCode, errorMessage ->
                    getMapContractView().onRequestFinished()

                    if (!getMapContractView().getActivity().isDestroyed
                        && !getMapContractView().getActivity().isFinishing
                        && !canLoadMore() && !isPoiListEmpty()
                    ) {
                        onFailureCallback(errorCode, errorMessage)
                    } else GSLogUtil.e(
                        getTag(), "isDestroyed || isPausing return@resetLayerDataViews"
                    )
                })
            // Returning here keeps the cached paths below from also invoking the callback.
            return
        }

        // 从缓存中获取
        val recoverResponse =
            poiDetails?.allData?.getOrNull(poiDetails.pageIndex)?.lastResponse as? AllMapPoiListResponseModel
        if (recoverResponse != null) {
            GSLogUtil.sync {
                GSLogUtil.w(getTag(), "requestWithData onSuccessCallback recoverResponse=${recoverResponse.toString()}")
            }
            onSuccessCallback(recoverResponse)
        } else if (responseModel != null) {
            // 3. 直接返回本地数据
            GSLogUtil.sync {
                GSLogUtil.w(getTag(), "requestWithData onSuccessCallback responseModel=${responseModel.toString()}")
            }

            onSuccessCallback(responseModel)
        } else {
            GSLogUtil.sync {
                GSLogUtil.w(getTag(), "requestWithData onSuccessCallback null")
            }
            // With neither recover nor local data the success callback still runs, with null.
            onSuccessCallback(null)
        }
    }
}
