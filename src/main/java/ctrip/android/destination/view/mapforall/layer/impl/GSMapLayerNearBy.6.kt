package ctrip.android.destination.view.mapforall.layer.impl

import android.app.Activity.RESULT_OK
import android.content.Intent
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.utils.DistanceUtil
import ctrip.android.destination.library.base.isValid
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GSViewUtil
import ctrip.android.destination.library.widget.GSRecyclerPagerView
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModelForNearby
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListResponseModel
import ctrip.android.destination.repository.remote.models.http.NearbyPoiGateInfo
import ctrip.android.destination.view.gsmap.utils.GSMapUtil
import ctrip.android.destination.view.mapforall.GSAllMapContract
import ctrip.android.destination.view.mapforall.layer.GSAbstractMapLayer
import ctrip.android.destination.view.mapforall.layer.GSMapLayerType
import ctrip.android.destination.view.mapforall.layer.impl.extensions.createGateMarkerBean
import ctrip.android.destination.view.mapforall.layer.impl.extensions.hideAllGateMarkers
import ctrip.android.destination.view.mapforall.util.toAllMapPoiCoordinateInfo
import ctrip.android.destination.view.support.ActivityStarter
import ctrip.android.destination.view.util.GsClickUtils
import ctrip.android.destination.view.util.LoginHelper
import ctrip.android.map.CAMapStatus
import ctrip.android.map.CMapStatusChangeType
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.OnMapStatusChangeListener
import ctrip.business.login.CtripLoginManager

open class GSMapLayerNearBy(view: GSAllMapContract.View, initRequestModel: AllMapPoiListRequestModel, initResponseModel: AllMapPoiListResponseModel?, showClose: Int?) : GSAbstractMapLayer(view, GSMapLayerType.ALL_MAP_NEARBY) {

    private var selectedIndex = 0

    private var centerPoi: AllMapPoiDetail? = null

    private var hasPendingRefresh = false

    private var detailPanelOpen = false

    private var searchCenter: CtripMapLatLng? = null

    private var anchorLatLng: CtripMapLatLng? = null

    private var hasPendingAnchor = false

    private var selectedModel: AllMapSelectedModel? = null

    private var poiGateInfo: NearbyPoiGateInfo? = null

    private var responseModel: AllMapPoiListResponseModel? = null

    private var lastZoom = 0.0

    private val distanceList: MutableList<Double> = ArrayList()

    private val onMapStatusChangeListener = object : OnMapStatusChangeListener {

        override fun onMapStatusChanged(mapStatus: CAMapStatus?, mapStatusChangeType: CMapStatusChangeType?) {
            GSLogUtil.i(tag, "mapStatusChange $mapStatus $mapStatusChangeType")
            mapStatus?.let {
                // Below zoom level 10, or with no level, gate markers are removed without
                // animation and the center is not updated.
                if (mapStatus.level == null || mapStatus.level!! < 10) {
                    GSLogUtil.i(tag, "hide gate marker when level < 3")
                    removeFromMap("zoom < 10", supportAnimation = false)
                    return
                }
                val mapCenter = mapStatus.mapCenter
                val coords = CtripMapLatLng(mapCenter.latitude, mapCenter.longitude)
                // Only a user-driven change (pan or pinch) requests animation. Programmatic moves
                // remove the markers without it.
                removeFromMap("MapStatusListener onStatusChangeWithReason $mapStatusChangeType", mapStatusChangeType == CMapStatusChangeType.CMAP_STATUS_CHANGE_USER_CONTROL, coords)
            }
        }

        override fun onMapStatusChangeStart(mapStatus: CAMapStatus?, mapStatusChangeType: CMapStatusChangeType?) {
            GSLogUtil.i(tag, "mapStatusChangeStart $mapStatus $mapStatusChangeType")
            // A status with no center is ignored here; the zoom check is left to the other
            // callbacks.
            val mapCenter = mapStatus?.mapCenter ?: return
            val coords = CtripMapLatLng(mapCenter.latitude, mapCenter.longitude)
            removeFromMap("MapStatusListener onStatusChangeStartWithReason $mapStatusChangeType", mapStatusChangeType == CMapStatusChangeType.CMAP_STATUS_CHANGE_USER_CONTROL, coords)
        }

        override fun onMapStatusChangeFinish(mapStatus: CAMapStatus?) {
            GSLogUtil.i(tag, "mapStatusChangeFinish $mapStatus")
            mapStatus?.let {
                if (mapStatus.level == null || mapStatus.level!! < 10) {
                    GSLogUtil.i(tag, "hide gate marker when level < 3")
                    removeFromMap("zoom < 10", supportAnimation = false)
                    return
                }
            }
        }
    }

    private fun addGateMarkers(gateInfos: List<NearbyPoiGateInfo>) {
        if (gateInfos.isEmpty()) {
            return
        }
        // Existing gate markers and POI markers are hidden before the new gate markers are added,
        // so both sets are never visible at once.
        hideAllGateMarkers(getPoiMarkers())
        setPoiMarkersVisible(false)
        setGateVisible(false)
        val markerBeans = ArrayList<Any?>()
        gateInfos.forEachIndexed { _, info ->
            markerBeans.add(createGateMarkerBean(info.name, info.localTraffic, info.coordinate,
                GSMapLayerNearByAddGateMarkersInlinedForEachIndexedLambda1(info, this, markerBeans),
                GSMapLayerNearByAddGateMarkersInlinedForEachIndexedLambda2(info, this, markerBeans)))
        }
        val markers = addMarkers(markerBeans)
        // Markers are matched to gate infos by position, so addMarkers must return them in the
        // same order as markerBeans. A missing entry stores null for that poiId.
        gateInfos.forEachIndexed { index, info ->
            getPoiMarkers().put(info.poiId ?: 0L, markers?.getOrNull(index))
        }
    }

    private fun hideLastGateMarker(gateInfo: NearbyPoiGateInfo?, resumeCenter: Boolean = false) {
        if (gateInfo == null) {
            return
        }
        // With resumeCenter, the previously selected marker (or else the center POI) gets its
        // bubble back and the map is moved back to its center.
        if (resumeCenter) {
            if (selectedModel?.marker != null) {
                val marker = selectedModel?.marker
                if (marker != null && !marker.isShowing) {
                    selectedModel?.marker?.showBubbleV2(false)
                }
                searchCenter?.let {
                    GSLogUtil.e(tag, "resume lastCentLatLng $it")
                    getView().getMapView().setMapCenter(it)
                }
            } else {
                centerPoi?.mapMarker?.showBubbleV2(false)
                centerPoi?.coordinate?.let {
                    GSLogUtil.e(tag, "resume centerPoi $it")
                    getView().getMapView().setMapCenter(it.toCtripMapLatLng())
                }
            }
        }
        // The gate marker is looked up by poiId with the same 0 fallback used when it was stored.
        val marker = getPoiMarkers().get(gateInfo.poiId ?: 0L)
        marker?.hideBubbleV2()
        marker?.updateSelectedStatus(false)
    }

    open fun onClickGateMarker(gateInfo: NearbyPoiGateInfo) {
        // Fast repeated taps are dropped so the gate layer is not pushed twice.
        if (GsClickUtils.isFastDoubleClick()) {
            return
        }
        val marker = getPoiMarkers().get(gateInfo.poiId ?: 0L)
        selectedModel?.marker?.hideBubbleV2()
        selectedModel?.marker?.updateSelectedStatus(false)
        centerPoi?.mapMarker?.hideBubbleV2()
        val topLayerType = getView().getLayerManager().getTopLayerType()
        val layerIsShow = topLayerType == GSMapLayerType.POI_GATE
        val clickSameGate = gateInfo.poiId == poiGateInfo?.poiId
        // Tapping the gate that is already shown only restores its bubble and selection; the layer
        // is not rebuilt and the listener is not added again.
        if (layerIsShow && clickSameGate) {
            if (marker != null && !marker.isBubbleShowing) {
                marker.showBubbleV2(false)
            }
            marker?.updateSelectedStatus(true)
            return
        }
        // The previous gate's bubble and selection are cleared before the new gate is marked.
        hideLastGateMarker(poiGateInfo)
        marker?.showBubbleV2(false)
        marker?.updateSelectedStatus(true)
        removeFromMap("onClickGateMarker", false)
        hasPendingRefresh = true
        poiGateInfo = gateInfo
        setGateVisible(true)
        // The status listener removes gate markers when the map moves or is zoomed out, and it is
        // removed again on destroy or when switching to collections.
        getView().addMapStatusListener(onMapStatusChangeListener)

        val poiPosition = gateInfo.coordinate
        if (poiPosition != null) {
            val poiPositionBaidu = LatLng(poiPosition.latitude, poiPosition.longitude)
            val searchCenter = searchCenter
            if (searchCenter != null) {
                val centerPositionBaidu = LatLng(searchCenter.latitude, searchCenter.longitude)
                val distance = DistanceUtil.getDistance(poiPositionBaidu, centerPositionBaidu)
                // 传入的 POI 间距地图中心 2.8km，自动移动到传入 POI
                if (distance > 2800) {
                    GSLogUtil.w(tag, "onClickGateMarker changeMapCenter $distance")
                    getView().getMapView().setMapCenter(poiPosition.toCtripMapLatLng())
                }
            }

        }

        GSMapLayerGate.show(getView(), currentPoi, gateInfo, GSMapLayerNearByOnClickGateMarkerClosure2)
    }

    private fun updateViewCollectionButton() {
        // The button shows only while traveling and when no center POI is selected.
        getView().getControlView().setViewCollectionButtonVisibility(responseModel?.isTraveling == true && centerPoi == null, isScrolling())
    }

    private fun onViewCollectionClicked() {
        if (GSViewUtil.isDoubleClicked()) {
            return
        }
        // A logged-out user is sent to login first. On success, the layer flags the login state
        // and refreshes everything instead of opening collections directly.
        if (CtripLoginManager.isMemberLogin()) {
            onAttach()
            if (isLayerShowing()) {
                animateToHide(false)
            }
            hasPendingRefresh = true
            // The listener is detached so map moves under the collection layer do not clear its
            // markers.
            getView().removeMapStatusListener(onMapStatusChangeListener)
            hideAllGateMarkers(getPoiMarkers())
            GSMapLayerCollection.show(getView(), AllMapDestinationRequestModel("collection", cachedRequestId), showClose = 1)
        } else {
            LoginHelper.startLogin(getView().getActivity(), object : ActivityStarter.OnActivityResultCallback {
                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                    if (resultCode != RESULT_OK) return
                    if (CtripLoginManager.isMemberLogin()) {
                        setScrolling(true)
                        forceRefreshAll()
                    }
                }
            })
        }
    }


    private fun onClickLocation() {
        detailPanelOpen = true
        getView().setOnMapCenterChanged {
            // Invalid centers are skipped. The same point is passed twice so the bounds collapse
            // onto that single location.
            if (!it.isValid()) return@setOnMapCenterChanged
            getView().getMapView().showCurrentLocation()
            applyCategoryCounts(arrayListOf(it, it), computeMarkerPadding())
        }
    }

    private fun requestAfterMapMove(aj: CtripMapLatLng) {

        hasPendingAnchor = true
        distanceList.add(aj.latitude)
        anchorLatLng = aj
        val query = createPoiListRequest(getTabInfo(selectedIndex), findTabInfo(true).type, true, null, null)
        query.districtId = cachedRequestId
        query.coordinate = aj.toAllMapPoiCoordinateInfo()
        query.searchAreaSource = "nearby"

        val distance = GSMapUtil.calculateCenterToLeftDistance(getView().getMapView(), aj)
        val distanceKm = distance / 1000
        // Widen a small search radius by 1 km: a 0.4 km center-to-left distance gives a 1.4 km
        // request, while 0.8 km stays 0.8 km. Values of 0.6 km or less get the extra kilometre.
        query.distance = if (distanceKm > 0.6) distanceKm else distanceKm + 1
        // The elvis fallback of 2.4 only applies if the distance reads back as null; the value set
        // just above is normally kept.
        lastZoom = query.distance ?: 2.4

        val pagerModel: GSRecyclerPagerView.PagerModel<*>? = pagerRecyclerView.getPagerView(selectedIndex)?.pagerModel
        // An empty, null or failed result retries with the coordinate of the pager's last request.
        // Each retry calls this method again, so the retries repeat until a result is not empty or
        // that request has no coordinate.
        resetLayerDataViews(false, false, false, false, query, null, null, true, resultSet = { model ->
            val body = model?.poiInfoList
            if (model == null || body == null || body.isEmpty()) {
                val lastRequest = pagerModel?.lastRequest
                // A null last request passes this check, but its coordinate is then null too, so
                // no retry is made.
                if (lastRequest == null || lastRequest is AllMapPoiListRequestModel) {
                    val request = lastRequest as? AllMapPoiListRequestModel
                    val userRequestLocation = request?.coordinate?.toCtripMapLatLng()
                    userRequestLocation?.let { requestAfterMapMove(it) }
                }
            }
        }, onError = { _, _ ->
            val lastRequest = pagerModel?.lastRequest
            if (lastRequest == null || lastRequest is AllMapPoiListRequestModel) {
                val request = lastRequest as? AllMapPoiListRequestModel
                val userRequestLocation = request?.coordinate?.toCtripMapLatLng()
                userRequestLocation?.let { requestAfterMapMove(it) }
            }
        })
    }

    override fun onPause() {
        detailPanelOpen = true
        getView().setSearchButtonEnabled(true)
        getView().getControlView().setViewCollectionButtonVisibility(false, isScrolling())
    }

    override fun onDestroy() {
        // Cached data and markers are cleared after the base cleanup, and the listener is detached
        // last so no map callback touches the cleared layer.
        super.onDestroy()
        cacheManager.clear()
        clearAndHideLayer(viewPagerOrLayout = true, markers = true)
        getView().removeMapStatusListener(onMapStatusChangeListener)
    }

    protected open fun detectLoginStatusChanged(callback: ((Boolean) -> Unit)? = null) {
        GSLogUtil.sync {
            GSLogUtil.d(tag, "detectLoginStatusChanged start")
        }
        // isScrolling is used here as the login state last seen. A mismatch means the login
        // changed and triggers a full refresh; otherwise the callback gets false.
        if (CtripLoginManager.isMemberLogin() != isScrolling()) {
            forceRefreshAll(callback)
        } else {
            callback?.invoke(false)
        }
        GSLogUtil.sync {
            GSLogUtil.d(tag, "detectLoginStatusChanged end")
        }
    }

    companion object {

        fun show(view: GSAllMapContract.View, request: AllMapPoiListRequestModelForNearby, responseModel: AllMapPoiListResponseModel?, listOpenTab: Int?) {
            // The last argument is passed as the constructor's showClose parameter.
            view.getLayerManager().pushLayer(GSMapLayerNearBy(view, request, responseModel, listOpenTab))
        }
    }
}
