package ctrip.android.destination.view.mapforall.layer.impl

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ctrip.android.destination.library.base.isValid
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.widget.GSRecyclerPagerView
import ctrip.android.destination.library.widget.recyclerview.snap.GSSnapHelper
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationResponseModel
import ctrip.android.destination.repository.remote.models.http.AllMapFilter
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.view.mapforall.layer.GSAbstractMapLayer
import ctrip.android.destination.view.mapforall.layer.GSMapLayerType
import ctrip.android.destination.view.mapforall.layer.impl.viewholder.GSMapDestCollectionViewHolder
import ctrip.android.destination.view.mapforall.model.GSAllMapRecoverModel
import ctrip.android.destination.view.util.TraceUtil
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.OnMapStatusChangeListener
import ctrip.android.map.OnMapTouchListener
import ctrip.business.login.CtripLoginManager

open class GSMapLayerCollection : GSAbstractMapLayer() {

    private val baseRequestModel = AllMapDestinationRequestModel()
    // Recover 缓存
    private val recoverModels = hashMapOf<String, GSAllMapRecoverModel?>()
    // 上次记录的会员登录状态
    private var memberLogin = false
    private var pagerModelList = mutableListOf<GSRecyclerPagerView.PagerModel<AllMapPoiDetail>>()
    var pagerIndex = 0
        private set
    protected var selectedModel: AllMapSelectedModel? = null
    private val pagerModels = hashMapOf<String, GSRecyclerPagerView.PagerModel<AllMapPoiDetail>>()
    private val onMapStatusChangeListener: OnMapStatusChangeListener = object : OnMapStatusChangeListener {
        override fun onMapLoaded() {}

        override fun onMapZoom(zoom: Float) {}

        override fun onMapScroll(points: MutableList<CtripMapLatLng>?, zoomLevel: Float) {}
    }
    private var selectedPoi: AllMapPoiDetail? = null
    private var districtId: Long? = null
    private var requestModel: AllMapDestinationRequestModel? = null
    private var focusedPoi: AllMapPoiDetail? = null
    // 为 true 时 onResume 会用缓存的响应重新加载图层
    private var needReloadOnResume = false
    private var lastTabIndex: Int? = null

    override fun onResume() {
        // The callback receives true once a login-triggered reload has run. In that case the
        // selection restore below is skipped, because the pages were rebuilt.
        detectLoginStatusChanged {
            if (it) {
                setEmptyState(true)
            } else {
                if (needReloadOnResume) {
                    resetLayerDataViews(
                        needResetFilter = true,
                        defaultDataModel = getLastResponseModel(),
                        callback = { allMapDestinationResponse ->
                            if (allMapDestinationResponse != null) {
                                onDestinationLoaded(allMapDestinationResponse)
                            }
                            setEmptyState(true)
                        },
                        errorCallback = { _, _ ->
                            setEmptyState(true)
                        }
                    )
                } else {

                    setEmptyState(true)
                    // Scrolls back to the remembered page and POI before reapplying the selection,
                    // so the card and the marker match again.
                    if (selectedPoi != null) {
                        pagerRecyclerView.scrollToRecyclerViewPosition(pagerIndex, selectedPoi, false, false, false)
                        setSelectedPoi(pagerIndex, selectedPoi)
                    }
                    // 处理点选状态
                    val model = selectedModel
                    if (model != null) {
                        val poiList = getPagerPoiList(pagerIndex)
                        if (!poiList.isNullOrEmpty()) {
                            // If the clicked marker's POI is not on the current page any more, its
                            // selected look is cleared so it does not stay highlighted.
                            if (!isPoiInPagerList(pagerIndex, model.poiId, poiList)) {
                                val marker = model.marker
                                marker?.updateSelectedStatus(false)
                            }
                        }
                    }
                }
            }

        }
        super.onResume()
        // The search button and loading state are enabled only when the sheet state is not 3.
        this.view.setSearchButtonEnabled(sheetBehavior.state != 3)
        closeMap()
        // The click on the refresh control restores using the refresh recover model and the last
        // response, keeping the current filter and page.
        this.view.setLoadingState(sheetBehavior.state != 3) {
            TraceUtil.logTrace("c_map_refresh", getTraceParams("c_map_refresh"))
            setLoading(false)
            // The district is read when the refresh action fires, not when the layer resumes.
            districtId = view.districtId
            resetLayerDataViews(
                needResetFilter = false, needResetPage = false,
                extraDataModel = recoverModels[KEY_RECOVER_REFRESH],
                defaultDataModel = getLastResponseModel(),
                callback = { allMapDestinationResponse ->
                    allMapDestinationResponse?.let { onDestinationLoaded(it) }
                }
            )
        }
        collapsePanel()
        view.setOnBackListener {
            TraceUtil.logTrace("c_gs_map_back", getTraceParams("c_gs_map_back"))
        }
        view.mapView.setOnMapClickListener(object : OnMapTouchListener {
            override fun onMapTouch(lng: CtripMapLatLng) {
                onMapCenterChanged(lng)
            }
        })
        // Markers are fitted to the current page on every resume, even when no reload happened.
        autoZoomToFitMapMarkersForCurrentPage(pagerIndex)
        view.addMapStatusListener(onMapStatusChangeListener)
    }

    override fun onPause() {
        view.setSearchButtonEnabled(true)
    }

    override fun onDestroy() {
        // The selection is reset before the parent is synced, so the parent's decision depends
        // only on selectionCache.
        resetSelectedPoi()
        syncParentLayerMarkers()
        view.removeMapStatusListener(onMapStatusChangeListener)
        super.onDestroy()
    }

    private fun syncParentLayerMarkers() {
        val layer = parentLayer
        if (layer != null && layer.getLayerType() == GSMapLayerType.MULTI_DESTINATION
            && layer is GSMapLayerMultiDestination
        ) {
            var isHasSelectedPoi = false
            // The parent keeps its markers if any cache entry is non-empty. Otherwise it is
            // detached.
            selectionCache.forEach { entry ->
                if (entry.value.isNotEmpty()) {
                    isHasSelectedPoi = true
                }
            }
            if (isHasSelectedPoi) {
                layer.showSelectedMarkers()
            } else {
                // 没有选中的 POI, 直接 detach 上层图层
                layer.onDetach()
            }
        }
    }

    protected open fun isMemberLoggedIn(): Boolean {
        return memberLogin
    }

    protected open fun setMemberLoggedIn(value: Boolean) {
        memberLogin = value
    }

    protected open fun detectLoginStatusChanged(onResult: ((Boolean) -> Unit)? = null) {
        // A reload happens only when the live login state differs from the last recorded one. The
        // recorded value is updated only inside the reload callback, so if that callback never
        // runs, the mismatch stays and the next resume tries again.
        if (CtripLoginManager.isMemberLogin() != isMemberLoggedIn()) {
            clearPagerCache()
            recoverModels[KEY_RECOVER_REFRESH] = null
            val dest = getTabInfoAt(pagerIndex)
            // districtId stays null until the refresh action in onResume copies it from the view,
            // so the first login-triggered reload may go out without a district.
            baseRequestModel.districtId = districtId
            if (dest != null) {
                // Replaces the filter list with only the current tab's filter. If there is no tab
                // at pagerIndex, the previous filters are kept.
                baseRequestModel.filterList = mutableListOf()
                baseRequestModel.filterList.add(AllMapFilter(dest.filterName, dest.filterType))
            }
            // The pager cache and the refresh recover model are cleared first, so this request
            // starts from the base model with no extra or default data.
            resetLayerDataViews(
                needResetFilter = false,
                needResetPage = false,
                needAddIntercept = false,
                customBuilder = baseRequestModel,
                extraDataModel = null,
                defaultDataModel = null,
                callback = { allMapResponseModel ->
                    allMapResponseModel?.let { onDestinationLoaded(it) }
                    setMemberLoggedIn(CtripLoginManager.isMemberLogin())
                    onResult?.invoke(true)
                }
            )

        } else {
            onResult?.invoke(false)
        }
    }

    /**
     * 过滤掉经纬度不合法的 POI
     */
    protected open fun getValidPoiInfoList(
        allMapResponseModel: AllMapDestinationResponseModel?,
        traceId: String? = "",
        logId: String? = ""
    ): MutableList<AllMapPoiDetail> {
        GSLogUtil.e(
            tag(),
            "getValidPoiInfoList poiListNum : ${allMapResponseModel?.mapData?.poiInfoList?.size}} $traceId $logId"
        )
        // Null entries and POIs whose coordinate is missing or invalid are dropped. A null
        // response or list gives an empty mutable list, never null.
        return allMapResponseModel?.mapData?.poiInfoList?.filterNotNull()?.filter {
            val coordinate = it.coordinate?.toCtripMapLatLng()
            coordinate != null && coordinate.isValid()
        }?.toMutableList() ?: mutableListOf()

    }


    protected open fun isCurrentPage(position: Int): Boolean {
        return position == pagerIndex
    }

    protected open fun closeMap() {
        view.setToolbarVisible(false)
    }

    protected fun snapMode(): GSSnapHelper.Snap {
        return GSSnapHelper.Snap.START
    }

    protected fun getPageItemType(position: Int): Int {
        return getCollapsedHeight(position, sheetBehavior.state)
    }

    protected fun onCreateViewHolder(position: Int, parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(1090715714, parent, false)
        return GSMapDestCollectionViewHolder(this.view, itemView)
    }


    protected fun getSheetState(): Int {
        return sheetBehavior.state
    }

    protected override fun getLayerHeight(): Float {
        return getStateOffset(getSheetState()).toFloat()
    }

    override fun getLayerType(): GSMapLayerType {
        return GSMapLayerType.COLLECTION
    }

    protected fun isLayerActive(): Boolean {
        return isDragEnabled
    }

    override fun onAttach() {
        isDragEnabled = true
        refreshLayerState()
    }

    override fun onDetach() {
        isDragEnabled = false
        // While a POI or marker is selected, detaching leaves markers and state untouched, so the
        // selection survives.
        if (selectedPoi?.mapMarker != null || selectedModel?.marker != null) {
            return
        }
        refreshLayerState()
        syncCollectionStatus()
        if (pagerModelList.isNotEmpty()) {
            if ((pagerRecyclerView.adapter?.count ?: 0) > 0) {
                val pageIndex = pagerIndex
                if (pageIndex >= 0) {
                    refreshMarkersOnPage(pageIndex)
                }
            }
        }
    }


    override fun onPaddingMapChanged(paddingMap: Map<String, Int>) {
        isDragEnabled = false
        // Same guard as onDetach. Padding changes do not redraw markers while something is
        // selected.
        if (selectedPoi?.mapMarker != null || selectedModel?.marker != null) {
            return
        }
        refreshLayerState()
        syncCollectionStatus()
        if (pagerModelList.isNotEmpty()) {
            if ((pagerRecyclerView.adapter?.count ?: 0) > 0) {
                val pageIndex = pagerIndex
                if (pageIndex >= 0) {
                    // A missing page yields an empty list, so addMarkersToMap still clears the
                    // map.
                    val dataList = pagerModelList.getOrNull(pageIndex)?.dataList ?: mutableListOf()
                    addMarkersToMap(
                        pageIndex, dataList,
                        clearMap = true, moveToMap = true, hideOverflowPopups = true
                    )
                }
            }
        }
    }

    private var isDragEnabled = false
    private var currentIndexFlag = false

    // 将附近图层缓存的收藏状态同步到当前页卡片
    private fun syncCollectionStatus() {
        if (GSMapLayerNearBy.collectionInfoCache.size == 0) {
            return
        }
        val poiList = pagerModelList.getOrNull(pagerIndex)?.dataList ?: mutableListOf()
        var isChanged = false
        poiList.forEach {
            // A POI without an id is looked up under key 0.
            val poiId = it.poiId ?: 0L
            val collectionInfo = GSMapLayerNearBy.collectionInfoCache[poiId]
            // A card is updated only when the cache has an entry and its collected flag differs.
            // This avoids needless adapter refreshes.
            if (collectionInfo?.hasCollected != it.collectionInfo?.hasCollected && collectionInfo != null) {
                it.collectionInfo = collectionInfo
                isChanged = true
            }
        }
        if (isChanged) {
            // Only the adapter of the current page is refreshed.
            pagerRecyclerView.getRecyclerView(pagerIndex)?.adapter?.notifyDataSetChanged()
        }
        // The shared cache is cleared only when this layer is the current one, so another active
        // layer can still read it.
        if (view.layerManager.currentLayerType == getLayerType()) {
            GSMapLayerNearBy.collectionInfoCache.clear()
        }
    }


    protected fun setLoading(loading: Boolean) {
        currentIndexFlag = loading
    }

    companion object {
        const val KEY_RECOVER_REFRESH = "KEY_RECOVER_REFRESH"
    }
}
