package ctrip.android.destination.view.mapforall.layer.impl

import android.util.LongSparseArray
import android.view.View
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GSNavigationUtil
import ctrip.android.destination.library.utils.GSViewUtil
import ctrip.android.destination.repository.remote.models.http.AllMapCollectionInfo
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetailRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListResponseModel
import ctrip.android.destination.repository.remote.models.http.AllMapTrafficInfoRequest
import ctrip.android.destination.repository.remote.models.http.AllMapTrafficInfoResponse
import ctrip.android.destination.repository.remote.models.http.NearbyPoiGateInfo
import ctrip.android.destination.view.mapforall.layer.GSAbstractMapLayer
import ctrip.android.destination.view.mapforall.layer.impl.extensions.hideAllGateMarkers
import ctrip.android.destination.view.mapforall.layer.impl.extensions.updateBubbleTrafficInfo
import ctrip.android.destination.view.util.TraceUtil
import ctrip.android.map.CMapMarker

open class GSMapLayerNearBy : GSAbstractMapLayer() {

    private var selectedIndex = -1 // 选中的pager

    private var selectedPoiId: Long? = null
    private var centerPoi: AllMapPoiDetail? = null

    private var isDistrictSearch = false
    private var hasPendingRefresh = false
    private var dataLoaded = false
    private var poiGateInfo: NearbyPoiGateInfo? = null

    protected var responseModel: AllMapPoiListResponseModel? = null
    private var districtId: Long? = null
    private val collectionInfoCache = LongSparseArray<AllMapCollectionInfo>()

    private fun updateTabVisibility() {
        val tabCount = responseModel?.tabList?.size ?: 0
        // With zero tabs the drawer cannot be dragged and the price view is shown. With one tab
        // the data counts as loaded but the tab strip stays hidden.
        val oneLevelCount = tabCount
        tagScrollView.visibility = if (oneLevelCount <= 1) View.GONE else View.VISIBLE
        dividerView.visibility = if (oneLevelCount <= 1) View.GONE else View.VISIBLE
        if (oneLevelCount == 0) {
            dataLoaded = false
            bottomSheetBehavior.setDragEnabled(false)
            updateSortInfoViewVisible(false, "setTabLayoutVisible hidden")
            priceView.visibility = View.VISIBLE
            // Forces the tab strip hidden again after the shared assignment above, which already
            // did so for zero tabs.
            tagScrollView.visibility = View.GONE
        } else {
            dataLoaded = true
            bottomSheetBehavior.setDragEnabled(true)
            priceView.visibility = View.GONE
            tagScrollView.visibility = View.VISIBLE
        }
        GSLogUtil.w(
            TAG,
            "setOneLevelTabLayoutVisible oneLevelCount=$oneLevelCount bottomSheetBehavior.dragEnabled = ${bottomSheetBehavior.getDragEnabled()}"
        )
    }

    private fun logMapPointClick(poiIndex: Int, poiId: Long?, poiType: String?) {
        val poiIconTypeString = if (isCollectedPoi(poiIndex, poiId)) "收藏" else "常规"
        GSLogUtil.sync {
            GSLogUtil.w(
                TAG,
                "onMarkerAndBubbleClicked poiId=$poiId, pointtype=$poiType, poiIconTypeString=$poiIconTypeString"
            )
        }
        view.traceManager.logTrace(
            "c_map_point",
            true,
            hashMapOf("poiid" to poiId, "pointtype" to poiType, "poiicontype" to poiIconTypeString)
        )
    }

    private fun onPoiClicked(
        poiDetail: AllMapPoiDetail,
        isList: Boolean
    ) {
        // Repeated quick taps are dropped so one selection does not trigger twice.
        if (GSViewUtil.isDoubleClicked()) {
            return
        }
        GSLogUtil.e(TAG, "onMarkerAndBubbleClicked isLayerShowing=${isLayerShowing()}, poiDetail=${poiDetail}")
        if (isList) {
            val params: MutableMap<String, Any?> = mutableMapOf()
            params["actioncode"] = "c_gs_map_listcard"
            params.putAll(buildTrackParams())
            TraceUtil.logTrace("c_gs_map_listcard", params)
        } else {
            logMapPointClick(selectedIndex, poiDetail.poiId, poiDetail.poiType)
        }
        // Clears the drawn route only when the tapped POI is neither the current selection nor the
        // center POI, so tapping either of those keeps the existing route on the map.
        if (poiDetail.poiId != selectedDetail?.poiId && poiDetail.poiId != centerPoi?.poiId) {
            view.mapView.clearRouter()
        }
        selectPoi(selectedIndex, poiDetail)
        getTrafficInfo(poiDetail, true)
        // Tapping the center POI only refreshes its selection and traffic bubble and stays in this
        // layer.
        if (poiDetail.poiId == centerPoi?.poiId) {
            return
        }
        view.removeMapStatusListener(mapStatusListener)
        selectedPoiId = poiDetail.poiId
        view.setSearchButtonEnabled(true)
        centerPoi?.mapMarker?.hideBubbleV2()
        // When the nearby layer sits over a single-POI layer, that layer relocates to the POI
        // instead of a new single layer being opened.
        if (isNearbyOverSingle()) {
            (view.layerManager.currentLayer as? GSMapLayerSingle)?.locatePoi(
                poiDetail.districtId,
                poiDetail.poiId,
                poiDetail.poiType
            )
        } else {
            isDistrictSearch = true
            view.removeMapStatusListener(mapStatusListener)
            removeMarkersFromLayerSingle(poiDetail)
            // Marks that this layer must refresh once the single-POI layer it opens is closed
            // again.
            hasPendingRefresh = true
            GSMapLayerSingleV2.setFromNearby(true)
            hideAllGateMarkers(poiMarkers)
            GSMapLayerSingle.show(
                view = view, requestModel = AllMapPoiDetailRequestModel(
                    fromPage = "nearby",
                    districtId = poiDetail.districtId,
                    poiId = poiDetail.poiId,
                    poiType = poiDetail.poiType,
                    coordinate = poiDetail.coordinate
                ),
                clearCache = false,
                centerPoi = centerPoi
            )
        }
    }

    /**
     * Remove markers when entering LayerSingle
     */
    fun removeMarkersFromLayerSingle(poiDetail: AllMapPoiDetail? = null) {
        // Uses the pager page at selectedIndex, and does nothing if that page has no model.
        pagerModels[selectedIndex]?.let { model ->
            removeMarkers(model.dataList, poiDetail?.poiId)
        }
    }

    private fun openNavigationDialog(poiDetail: AllMapPoiDetail) {
        // Falls back to driving when there is no cached traffic info for this POI. A null poiId
        // looks up key -1.
        val travelType =
            trafficInfoCache[poiDetail.poiId ?: -1L]?.trafficType ?: "driving"
        // A route from the center POI is offered only when a center POI exists and differs from
        // the target. Otherwise the dialog starts from the device location.
        if (poiDetail.poiId != centerPoi?.poiId && centerPoi != null) {
            GSNavigationUtil.popMapNavigationDialog(
                view.activity,
                centerPoi?.mapMarkerCoordinate(),
                centerPoi?.poiName ?: "起点",
                poiDetail.coordinate?.toCtripMapLatLng(),
                poiDetail.poiName ?: "终点",
                travelType
            )
        } else {
            GSNavigationUtil.popMapNavigationDialogWithLocating(
                activity = view.activity,
                endPointLat = poiDetail.coordinate?.toCtripMapLatLng(),
                endPointName = poiDetail.poiName,
                travelType = if (responseModel?.isTraveling == true) travelType else "driving"
            )
        }
    }

    fun getCachedTrafficInfo(poiId: Long): AllMapTrafficInfoResponse? {
        return trafficInfoCache.get(poiId)
    }

    private fun setMarker(poiId: Long, marker: CMapMarker?) {
        val previous = cachedMarkers.get(poiId)
        // Replacing a marker removes the old one from the map first, so each poiId keeps at most
        // one live marker. Putting the same marker again does nothing.
        if (marker != previous) {
            if (previous != null) {
                previous.hideBubbleV2()
                previous.remove()
            }
            cachedMarkers.put(poiId, marker)
        }
    }

    private fun hideBubble(poiId: Long) {
        cachedMarkers.get(poiId)?.hideBubbleV2()
    }

    /**
     * 获取路线信息，并展示泡泡
     * @param refreshDrawRouter = true 不管是不是当前周边页展示的路线，都绘制
     *
     * refreshDrawRouter= false 当前周边页选中的poi和请求ID一致才绘制路线
     */
    fun getTrafficInfo(
        poiDetail: AllMapPoiDetail,
        isScroll: Boolean = true,
        refreshDrawRouter: Boolean = false
    ) {
        GSLogUtil.e(TAG, "getTrafficInfo  start")
        if (poiDetail.poiId == null) {
            return
        }
        // For the center POI, and unless a forced redraw is requested, its own bubble is shown and
        // the center text is removed; the route decision is made further down.
        if (!refreshDrawRouter && poiDetail.poiId == centerPoi?.poiId) {
            if (centerPoi?.mapMarker?.isBubbleShowing != true) {
                centerPoi?.mapMarker?.showBubbleV2(false)
            }
            removeCenterPoiText()
        }
        if (refreshDrawRouter) {
            // A forced redraw first registers this POI's marker in the cache. Any different marker
            // cached under the same id has its bubble hidden and is removed from the map.
            setMarker(poiDetail.poiId ?: 0L, poiDetail.mapMarker)
        }
        val trafficInfoResponse = getCachedTrafficInfo(poiDetail.poiId ?: 0L)
        if (trafficInfoResponse != null && trafficInfoResponse.trafficInfo != null) {
            GSLogUtil.e(TAG, "getTrafficInfo  draw router line by cache $trafficInfoResponse")
            updateBubbleTrafficInfo(poiDetail.mapMarker, trafficInfoResponse.trafficInfo ?: "")
            if (!isScroll) {
                return
            }
            // The route is not drawn to the center POI itself when this nearby layer is not the
            // first active one, or when the response is not in traveling mode. The same check is
            // repeated inside the request callback so cached and fresh results behave alike.
            if (!isFirstLayerNearbyActive() && poiDetail.poiId == centerPoi?.poiId
                || poiDetail.poiId == centerPoi?.poiId && responseModel?.isTraveling == false
            ) {
                return
            }
            applyTrafficInfo(poiDetail, trafficInfoResponse, refreshDrawRouter)
            return
        } else {
            if (!isScroll) {
                return
            }
        }
        GSLogUtil.e(TAG, "getTrafficInfo  draw router line by request info")
        val centerPoiId = centerPoi?.poiId
        val poiId = poiDetail.poiId ?: 0L
        val trafficInfoRequestOfCache = AllMapTrafficInfoRequest(
            districtId = poiDetail.districtId ?: view.districtId,
            startPoiId = centerPoiId,
            endPoiId = if (centerPoiId == null || poiId != centerPoiId) poiId else null
        )
        view.repository.requestTrafficInfo(trafficInfoRequestOfCache, { response ->
            GSLogUtil.e(TAG, response.toString())
            // A non-zero result leaves the current route and cache untouched.
            if (response.result != 0) {
                return@requestTrafficInfo
            }
            //获取不到路线信息，清除已有路线，不展示泡泡
            if (response.trafficInfo == null) {
                view.mapView.clearRouter()
                return@requestTrafficInfo
            }
            // The response is cached before the selection check, so a result for a POI that has
            // since been deselected is still reused on the next tap without another request.
            trafficInfoCache.put(poiId, response)
            // Without a forced redraw, a late response is only drawn if its POI is still the
            // selected one or is the center POI, so a slow reply cannot overwrite the route of a
            // newer selection.
            if (!refreshDrawRouter && !(selectedModel?.poiId == poiDetail.poiId || poiDetail.poiId == centerPoi?.poiId)) {
                GSLogUtil.e(
                    TAG, "getTrafficInfo  draw router return by unmatched selected ID and traffic info ID"
                )
                return@requestTrafficInfo
            }
            updateBubbleTrafficInfo(poiDetail.mapMarker, response.trafficInfo ?: "")
            if (!isScroll) {
                return@requestTrafficInfo
            }
            if (!isFirstLayerNearbyActive() && poiDetail.poiId == centerPoi?.poiId
                || poiDetail.poiId == centerPoi?.poiId && responseModel?.isTraveling == false
            ) {
                return@requestTrafficInfo
            }
            applyTrafficInfo(poiDetail, response, refreshDrawRouter)
        }) { errno, errmsg ->
            GSLogUtil.e(TAG, "getTrafficInfo  draw router line by request failure")
            GSLogUtil.e(TAG, errno.toString() + " - " + errmsg)
            // On failure the old route is cleared so the map never shows a route belonging to
            // another POI.
            view.mapView.clearRouter()
        }
    }

}
