package ctrip.android.destination.view.mapforall.layer.impl

import android.util.LongSparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ctrip.android.destination.library.base.isValid
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.widget.recyclerview.snap.GSSnapHelper
import ctrip.android.destination.repository.remote.models.http.AllMapCollectionInfo
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListResponseModel
import ctrip.android.destination.repository.remote.models.http.AllMapTabInfo
import ctrip.android.destination.view.mapforall.layer.GSAbstractMapLayer
import ctrip.android.destination.view.mapforall.layer.impl.viewholder.GSMapDestCommonViewHolder
import ctrip.business.login.CtripLoginManager

open class GSMapLayerNearBy : GSAbstractMapLayer() {

    private var selectedIndex = 0
    private var centerPoi: AllMapPoiDetail? = null
    private var collectionPending = false
    private var selectedModel: AllMapSelectedModel? = null

    private val requestModel = AllMapPoiListRequestModel()

    private var exploreFilters: List<String>? = null

    private val collectionInfoMap = LongSparseArray<AllMapCollectionInfo>()

    open fun forceRefreshAll(callback: ((Boolean) -> Unit)? = null) {
        // Pending cache work is cancelled before clearing so no earlier request can refill the
        // cache after the reset.
        resetBeforeRefresh()

        cacheManager.cancel()
        cacheManager.clear()
        // Tab and sub-tab come from the current page's extras; a missing or wrongly typed entry
        // yields null.
        val tabInfo = pagerModels[selectedIndex].extrasData?.get("tabInfo") as? AllMapTabInfo
        val subTabInfo = pagerModels[selectedIndex].extrasData?.get("subTabInfo") as? AllMapTabInfo
        var model = requestModel
        model.setExploreFilterList(exploreFilters)
        model.setDistrictId(cachedDistrictId)
        tabInfo?.apply {
            // A tab without a type sends an empty poi type.
            model.setPoiType(type ?: "")
        }
        model.setOrderType(subTabInfo?.type)
        resetLayerDataViews(
            close = false,
            refreshAll = false,
            refreshAllAndJump = false,
            requestModel = model,
            latLng = null,
            extras = null,
            onSuccess = { apiResponse ->
                apiResponse?.let { response ->
                    setListResponse(response)
                }
                setScrolling(CtripLoginManager.isMemberLogin())
            },
            onFinally = GSMapLayerNearByForceRefreshAllClosure2(callback)
        )
    }

    protected open fun getValidPoiList(response: AllMapPoiListResponseModel?): List<AllMapPoiDetail> {
        // Only POIs with a coordinate that converts to a valid map point are kept; a null response
        // or list gives an empty mutable list.
        return response?.poiInfoList?.filterNotNull()?.filter {
            val point = it.coordinate?.toCtripMapLatLng()
            it.coordinate != null && point != null && point.isValid()
        }?.toMutableList()?.apply {
            GSLogUtil.e(tag, "getValidPoiInfoList poiListNum ${this.size}")
            // A center POI in the response replaces the previous one, whose marker bubble is
            // hidden and marker removed first so it does not stay on the map.
            this.firstOrNull { it.isCenter == true }?.let {
                centerPoi?.mapMarker?.hideBubbleV2()
                centerPoi?.mapMarker?.remove()
                centerPoi?.mapMarker = null
                centerPoi = it
            }
            // When no center POI is known the title falls back to the fixed label.
            titleView.text = if (centerPoi != null) centerPoi?.poiName else "我的"
            // The center POI is taken out of the returned list, so it is never shown as an
            // ordinary list item.
            this.remove(centerPoi)
        } ?: mutableListOf()
    }

    protected open fun isCurrentPage(index: Int): Boolean {
        return index == selectedIndex
    }

    protected fun getSnapMode(): GSSnapHelper.Snap = GSSnapHelper.Snap.START

    protected fun computeOffset(index: Int): Int {
        return getMaxPanelHeight(index, bottomSheetBehavior.state)
    }

    protected fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // 1090715715: layout of the common destination item
        return GSMapDestCommonViewHolder(
            mapContractView,
            LayoutInflater.from(parent.context).inflate(1090715715, parent, false)
        )
    }


    override fun getTranslationY(): Float {
        // A zero peek height means the panel takes no room, so no translation is applied.
        if (bottomSheetBehavior.peekHeight == 0) {
            return 0f
        }
        GSLogUtil.sync {
            GSLogUtil.d(tag, "getTranslationY ${getStateName(bottomSheetBehavior.state)}")
            return@sync
        }
        return getPanelHeightByState(bottomSheetBehavior.state).toFloat()
    }

    protected fun isCollectionPending(): Boolean {
        return collectionPending
    }

    override fun onAttach() {
        collectionPending = true
        updateMarkers("doPauseOnlyRemoveMarkers")
    }

    override fun onDetach() {
        collectionPending = false
        // Markers are only re-added when nothing is selected, so a selected marker is not
        // disturbed.
        if (selectedDetail?.mapMarker == null && selectedModel?.marker == null) {
            updateMarkers("doResumeOnlyAddMarkers")
            refreshCollectionStates()
            // The list is only refreshed when pages exist and the adapter has items, so
            // selectedIndex can be used as a page index.
            if (pagerModels.isNotEmpty() && (pagerRecyclerView.adapter?.count ?: 0) > 0 && selectedIndex >= 0) {
                updatePoiList(selectedIndex)
            }
        }
    }

    override fun onPaddingMapChanged(paddingMap: Map<String, Int>) {
        collectionPending = false
        updateMarkers("resume")
        refreshCollectionStates()
        if (pagerModels.isNotEmpty() && (pagerRecyclerView.adapter?.count ?: 0) > 0 && selectedIndex >= 0) {
            updatePoiList(selectedIndex)
        }
    }

    private fun refreshCollectionStates() {
        // An empty cache leaves the list and adapter untouched.
        if (collectionInfoMap.size() == 0) return
        var needNotify = false
        val poiDetailList = pagerModels.getOrNull(selectedIndex)?.dataList ?: mutableListOf()
        poiDetailList.forEach {
            // Entries with a null poiId are looked up under key 0L, so they only match a cached
            // entry stored under 0.
            val cachedCollectInfo = collectionInfoMap.get(it.poiId ?: 0L)
            // Only a cached entry whose hasCollected differs from the item's is applied, so the
            // adapter is redrawn only when at least one collection state really changed.
            if (cachedCollectInfo?.hasCollected != it.collectionInfo?.hasCollected && cachedCollectInfo != null) {
                it.collectionInfo = cachedCollectInfo
                needNotify = true
            }
        }

        if (needNotify) {
            pagerRecyclerView.getRecyclerView(selectedIndex)?.adapter?.notifyDataSetChanged()
        }
        // The cache is cleared after every pass, so each cached collection state is applied at
        // most once.
        collectionInfoMap.clear()
    }

}
