package ctrip.android.destination.view.mapforall.layer.impl

import android.content.Context
import android.widget.LinearLayout
import ctrip.android.destination.library.base.toDpFromPx
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.widget.GSRecyclerPagerView
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationResponseModel
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationTabInfo
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.view.mapforall.layer.GSAbstractMapLayer
import ctrip.android.destination.view.mapforall.model.GSAllMapRecoverModel

open class GSMapLayerCollection(page: GSAllMapMainFragment, context: Context) :
    GSAbstractMapLayer() {

    companion object

    private var enabledFlag = false

    private var requestModel: AllMapDestinationRequestModel? = null

    private var destroyed2 = false

    private var isDragEnabled = false

    private val currentIndexFlag = false

    private var lastSnappedPoi: AllMapPoiDetail? = null

    private var selectedModel: AllMapSelectedModel? = null

    private val bottomSheetLazy = lazy { page.viewBinding.allMapBottomLayout }

    private val backButton = lazy { page.viewBinding.allMapFragmentBackBtn }

    private val behaviorLazy = lazy { GSBottomSheetViewPagerBehavior<LinearLayout>() }

    internal val behavior: GSBottomSheetViewPagerBehavior<LinearLayout>
        get() {
            return behaviorLazy.value
        }

    private val constrainLayout = lazy { page.viewBinding.allMapRootLayout }

    private val closeIconLazy = lazy { page.viewBinding.allMapFragmentMapContent.allMapFragmentMapCloseBtn }

    /**
     * The fixed 227dp header height is converted to pixels once, the first time it is read.
     */
    private val headerHeight = lazy { 227.dpF.toInt() }

    private val checkBoxGroupView = lazy { GSCheckBoxGroupView(context) }

    private val checkBoxLazy = lazy {
        AllMapCheckBox.AllMapFilterView(
            context = context,
            switchCompatGroupView = page.viewBinding.allMapFragmentMapContent.allMapContentAllThingCheckbox,
            viewLayer = this@GSMapLayerCollection
        )
    }

    private var pagerModelList: MutableList<GSRecyclerPagerView.PagerModel<AllMapPoiDetail>> = mutableListOf()

    private val pagerModels: HashMap<String, GSRecyclerPagerView.PagerModel<AllMapPoiDetail>> = hashMapOf()

    private val recoverModels: HashMap<String, GSAllMapRecoverModel> = hashMapOf()

    /**
     * 响应
     */
    private var responseModel: AllMapDestinationResponseModel? = null

    private val baseRequestModel: AllMapDestinationRequestModel =
        AllMapDestinationRequestModel(id = page.locationParam.geoId)

    private val adapterLazy = lazy {
        (page.viewBinding.allMapFragmentMapContent.allMapContentPagerView.adapter as? GSAllMapPoiAdapter)
            ?: page.createMapPagerAdapterInstance()
    }

    private val markerLazy = lazy { GSAllMapMarkerView(context) }

    private val onMapStatusChangeListener = object : OnMapStatusChangeListener {
        override fun onStatusChanged(currentState: Int) {
            GSLogUtil.w(this@GSMapLayerCollection.tag, "[onChangeSheetStateListener] Status= $currentState")
            onMapStateChanged(currentState)
        }
    }

    private val contractView = lazy { GSAllMapContract.View(page) }

    /**
     * 有【收藏】功能，展示toast使用
     */
    internal val view: GSAllMapContract.View
        get() {
            return contractView.value
        }

    private fun onMapStateChanged(mapState: Int) {
        updateArrowIcon(mapState)
        // 3 = STATE_EXPANDED, 4 = STATE_COLLAPSED
        if (mapState == 3) {
            mapPage().mapContentView().setRefreshVisibility(false)
            mapPage().setRefreshEnabled(false)
        } else if (mapState == 6 || mapState == 4) {
            mapPage().mapContentView().setRefreshVisibility(true)
            mapPage().setRefreshEnabled(true)
        }
        updateLayerViews()
        // Posted so the zoom refit and pager height run after the state change has been applied to
        // the layout, reading the recycler index as it is when the runnable executes.
        layerView.post {
            //更新ZoomLevel
            val currentRecyclerIndex = currentRecyclerIndex

            // A missing list becomes empty, so the zoom refit runs only when the current page has
            // at least one POI.
            val currentPagerInfoList = getPagerPoiList(currentRecyclerIndex) ?: mutableListOf()
            if (currentPagerInfoList.isNotEmpty()) {
                autoZoomToFitMapMarkersForCurrentPage(currentRecyclerIndex, currentPagerInfoList)
            }
            setPagerStateHeight(mapState)
        }
    }

    protected open fun getMarkerPadding(): Map<String, Int> {
        val currentState = behavior.state
        GSLogUtil.w(tag, "paddingMapForMarkers currentState=$currentState STATE_EXPANDED==3, STATE_COLLAPSED = 4")
        val top = 70
        val left = 70
        val right = 70
        val screenHeight = this.screenHeight
        val bottomInset = bottomInset
        val bottom: Int =
            when (currentState) {
                // Expanded: the bottom padding is the screen height minus the bottom inset, in dp,
                // plus the 70 top margin. For example, a 700dp screen with a 20dp inset gives 70 +
                // 680 = 750.
                3 -> top + toDpFromPx(screenHeight - bottomInset).toInt()

                // Collapsed: the padding is the expanded height converted to dp, plus the same 70.
                4 -> top + toDpFromPx(expandedHeight).toInt()

                else -> top + toDpFromPx(screenHeight - leftInset).toInt()
            }

        return hashMapOf(
            "left" to left,
            "top" to top,
            "right" to right,
            "bottom" to bottom
        )
    }

    protected open fun setEmptyState(isShow: Boolean) {
        // Only the shown state changes the buttons; hiding the empty state does nothing here.
        if (isShow) {
            setCityAndRouteButtonVisible(true)
        }
    }

    protected open fun setCityAndRouteButtonVisible(visible: Boolean) {
        GSLogUtil.w(tag, "setCityAndRouteButtonVisible visible=$visible")
        // Always passes false to the page, whatever value is passed in here; the value is only
        // logged.
        mapPage().setCityAndRouteButtonVisible(false, GSMapLayerCollectionSetCityAndRouteButtonVisibleClosure)
    }

    protected fun getSelectedPoiDetail(): AllMapPoiDetail? {
        return lastSnappedPoi
    }

    protected fun setSelectedPoiDetail(value: AllMapPoiDetail?) {
        lastSnappedPoi = value
    }

    protected open fun logMapData(message: String) {
        // Only debug builds pay for joining every pager model and the recovered refresh data into
        // strings.
        if (GSLogUtil.debug) {
            GSLogUtil.e(tag, "[show map data]: $message")
            GSLogUtil.w(tag, "[show map data]: pagerAllData=" + pagerModelList.joinToString(separator = ", ", transform = GSMapLayerCollectionLogMapDataClosure))
            GSLogUtil.w(tag, "[show map data]: recoverMap[KEY_RECOVER_REFRESH]=" + recoverModels["KEY_RECOVER_REFRESH"]?.allData?.joinToString(separator = ", ", transform = GSMapLayerCollectionLogMapDataClosure2))
        }
    }

    private fun getTabInfoAt(index: Int): AllMapDestinationTabInfo? {
        // An index outside the list gives a null model, and so a null tab info, instead of
        // throwing.
        val pagerModel = pagerModelList.getOrNull(index)
        return pagerModel.extractTabInfo()
    }

    private fun GSRecyclerPagerView.PagerModel<AllMapPoiDetail>?.extractTabInfo(): AllMapDestinationTabInfo? {
        // The tab info is kept under the "tabInfo" key of the pager model's extras. Any other type
        // stored there reads as null.
        return this?.extrasData?.get("tabInfo") as? AllMapDestinationTabInfo
    }

    protected open fun requestLoadMore(
        refresh: Boolean,
        districtIndex: Int,
        start: Int,
        count: Int,
        request: AllMapDestinationRequestModel?,
        response: AllMapDestinationResponseModel?,
        callback: (request: AllMapDestinationRequestModel?, response: AllMapDestinationResponseModel?, pagerInfoList: MutableList<AllMapPoiDetail>?) -> Unit
    ) {
        // When the POI layer is disabled, no request is made and the callback is never invoked.
        if (isPoiLayerEnabled) {
            if (refresh) {
                GSLogUtil.w(tag, "requestLoadMore refresh=$refresh start")
            }
            //从district或subTab列表获取到当前的district
            val innerDistrictInfo: AllMapDestinationTabInfo?
            val subTabInfo: AllMapDestinationTabInfo?

            pagerModelList.getOrNull(districtIndex).apply {
                innerDistrictInfo = extractTabInfo()
                subTabInfo = this?.extrasData?.get("subTabInfo") as? AllMapDestinationTabInfo
            }
            GSLogUtil.e("requestLoadMore", "tabName=${innerDistrictInfo?.name} ")

            mapPage().dataSource().requestMapDestination(buildRequestModel(innerDistrictInfo, subTabInfo, refresh, request, response),
                success@{ modelResponse ->
                    if (isDestroyed) {
                        GSLogUtil.e(tag, "isDestroyed return")
                        return@success
                    }
                    logMapData("on loadMore start")
                    //地图数据
                    val validPoiInfoList = getValidPoiInfoList(modelResponse, innerDistrictInfo?.filterType)

                    //保存一个副本
                    val oldDataList = poiRecyclerView.getRecyclerViewInnerDataList(districtIndex).toMutableList()

                    // 在请求成功后设置一下，区县边框的数据
                    if (modelResponse.mapData?.zoneList == null) {
                        val lastResponse = getPagerModel(districtIndex)?.lastResponse
                        if (lastResponse is AllMapDestinationResponseModel) {
                            lastResponse.mapData?.zoneList?.apply {
                                modelResponse.mapData?.zoneList = this
                            }
                        }
                    }

                    //修改InnerDataList
                    callback.invoke(request, modelResponse, validPoiInfoList)

                    val newCurrentPagerInfoList = poiRecyclerView.getRecyclerViewInnerDataList(districtIndex)
                    GSLogUtil.d(tag, "mapLoadMoreDataCheck requestLoadMore success, thread=${Thread.currentThread().name}, districtIndex=$districtIndex, oldDataListSize=${oldDataList.size}, newCurrentPagerInfoList=${newCurrentPagerInfoList.size}, validPoiInfoList=${validPoiInfoList.size}")
                    //修改UI
                    if (!isLayerActive && !isPausing && isCurrentPage(districtIndex)) {
                        addMarkersToMapOnLoadMore(districtIndex, refresh, oldDataList, validPoiInfoList)
                    }

                    if (refresh) {
                        GSLogUtil.w(tag, "requestLoadMore refresh=$refresh end")
                    }
                    logMapData("on loadMore end")
                },
                failure@{ errorCode, errorMessage ->
                    if (isDestroyed) {
                        GSLogUtil.e(tag, "isDestroyed return")
                        return@failure
                    }

                    // When paused, the callback still gets nulls so the caller can finish its
                    // loading state. Marker and refresh-failure UI is skipped.
                    if (isPausing) {
                        GSLogUtil.e(tag, "isPausing return")
                        callback(null, null, null)
                        return@failure
                    }
                    GSLogUtil.d(tag, "mapLoadMoreDataCheck requestLoadMore failure, errorCode=$errorCode, errorMessage=$errorMessage, thread=${Thread.currentThread().name}")
                    callback(null, null, null)

                    //修改UI
                    if (!isLayerActive && !isPausing && isCurrentPage(districtIndex)) {
                        // On failure, markers are redrawn from the existing data with an empty new
                        // list, so the map stays in step with what the pager shows.
                        val oldDataList = poiRecyclerView.getRecyclerViewInnerDataList(districtIndex).toMutableList()
                        addMarkersToMapOnLoadMore(districtIndex, refresh, oldDataList, ArrayList())
                    }

                    if (refresh) {
                        // Only a refresh shows the failure through the view; a failed page load
                        // does not.
                        view.onRefreshFailed()
                        GSLogUtil.w(tag, "requestLoadMore failure refresh=$refresh end errorCode=$errorCode, errorMessage=$errorMessage")
                    }
                })
        } else {
            GSLogUtil.w(tag, "no need load more")
        }
    }

    private fun findActiveTabIndex(tabList: List<AllMapDestinationTabInfo>): Int {
        // With no tab marked active, the first tab (index 0) is used, so an empty list also gives
        // 0.
        return tabList.indexOfFirst { it.isActive == true }.takeIf { it != -1 } ?: 0
    }

    private fun createAllTabInfo(isActive: Boolean): AllMapDestinationTabInfo {
        // Built locally as the "全部" (all) tab, matching all POI types through the "subTabType"
        // filter.
        return AllMapDestinationTabInfo(
            onlyFilter = "subTabType",
            type = "POI_TYPE_ALL",
            name = "全部",
            isActive = isActive,
        )
    }

}
