/*
 * Runs the destination map layer: zone polygons, zone card markers, a zone center marker and a
 * zoom-dependent text marker, plus the query and collection buttons on the control view. onResume
 * wires the buttons and registers a map status listener, onPause hides the buttons, and onDestroy
 * removes the listener and the "city_map" event registration. A query click registers a one-shot
 * "city_map" event whose payload either reloads data for another district or opens a single-point
 * layer. Paging the list adds POI markers whose bubble click redraws polygons through addPolygons,
 * and a zone marker click highlights that zone and activates the matching sub tab. The polygons,
 * markerList, zoneCenterMarker, poiMarker and currentPoint are shared state that removePolygons,
 * onHotelPolygonClicked and onRemoveLayer clear in different combinations.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import ctrip.android.basebusiness.eventbus.CtripEventCenter
import ctrip.android.destination.library.base.isValid
import ctrip.android.destination.library.base.toPxFromDp
import ctrip.android.destination.library.schema.GSSchemaManager
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GSViewUtil
import ctrip.android.destination.library.widget.GSCheckBoxGroupView
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationResponseModel
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationTabInfo
import ctrip.android.destination.repository.remote.models.http.AllMapFilter
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.repository.remote.models.http.AllMapPoint
import ctrip.android.destination.repository.remote.models.http.AllMapZoneInfo
import ctrip.android.destination.view.mapforall.GSAllMapContract
import ctrip.android.destination.view.mapforall.layer.GSMapLayerType
import ctrip.android.destination.view.support.ActivityStarter
import ctrip.android.destination.view.util.LoginHelper
import ctrip.android.destination.view.util.TraceUtil
import ctrip.android.map.CMapMarker
import ctrip.android.map.CMapMarkerBean
import ctrip.android.map.CMapMarkerCallback
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.CtripMapMarkerModel
import ctrip.android.map.OnMapStatusChangeListener
import ctrip.business.login.CtripLoginManager
import ctrip.foundation.util.StringUtil
import ctrip.foundation.util.threadUtils.ThreadUtils
import org.json.JSONObject

/**
 * Instances are normally made by show, which pushes the new layer onto the view's layer manager;
 * the constructor passes its arguments straight to the superclass.
 */
open class GSMapLayerMultiDestination(
    view: GSAllMapContract.View,
    initRequestModel: AllMapDestinationRequestModel,
    initResponseModel: AllMapDestinationResponseModel?
) : GSMapLayerMultiVerticalCompat(view, initRequestModel, initResponseModel) {

    /**
     * Reset to false each time clearPolygonText runs; it is internal, so code elsewhere in the
     * module can read and set it.
     */
    internal var bubbleVisible = false

    /**
     * Compared with the map zoom in onZoomChange: at 14.0 or higher on the zone text tab the
     * polygon text is added, so 13.9 clears it and 14.0 adds it.
     */
    internal val zoomThreshold = 14.0f

    /**
     * Added in every onResume and removed only in onDestroy, so it stays attached while the layer
     * is paused; each callback does its own gating.
     */
    private val onMapStatusChangeListener: OnMapStatusChangeListener = object : OnMapStatusChangeListener {
        override fun onZoomChange(zoom: Double) {
            // Zoom changes are dropped entirely while shouldIgnoreMapStatusChange returns true,
            // leaving the polygon text as it was.
            if (shouldIgnoreMapStatusChange()) {
                return
            }
            if (GSLogUtil.debug) {
                GSLogUtil.w(tag, "OnMapStatusChangeListener onZoomChange zoom=${zoom}")
            }
            // Both conditions must hold: zoom 15 on another tab clears the text, and so does zoom
            // 10 on the zone text tab. addPolygonText is called with no argument, so it reuses the
            // stored currentPoint.
            if (zoom >= zoomThreshold && isZoneTextTab()) {
                addPolygonText()
            } else {
                clearPolygonText()
            }
        }

        override fun onMapCenterChange(center: CtripMapLatLng?) {
            // Map moves are traced only while this instance is the top layer, so a layer pushed
            // above it does not produce this layer's trace.
            val topLayer = view.layerManager.getTopLayer()
            val isCurrentLayerTop = topLayer == this@GSMapLayerMultiDestination
            if (!isCurrentLayerTop) {
                return
            }
            if (GSLogUtil.debug) {
                GSLogUtil.w(tag, "destination OnMapStatusChangeListener onMapCenterChange center=${center}, isCurrentLayerTop=${isCurrentLayerTop}")

            }
            // traceParams are put after "actioncode", so a same-named key in traceParams would
            // replace it, as putAll overwrites existing keys.
            val params = mutableMapOf<String, Any>(
                "actioncode" to "c_gs_map_move"
            )
                .apply {
                    putAll(traceParams())
                }
            TraceUtil.logTrace("c_gs_map_move", params)

        }
    }

    /**
     * Counterpart of registerMapListener; it is called only from onDestroy.
     */
    private fun unregisterMapListener() {
        view.removeMapStatusListener(onMapStatusChangeListener)

    }

    override fun getLayerType(): GSMapLayerType = GSMapLayerType.MULTI_DESTINATION

    /**
     * The buttons and the map listener are set up before super.onResume, and the bottom sheet
     * state is read after it, so the search button reflects the state the superclass resume leaves
     * behind.
     */
    override fun onResume() {
        GSLogUtil.d(tag, "onResume start")
        //显示查询按钮
        view.traceManager.logTraceEvent("c_map_search_view", false)
        view.controlView.setQueryButtonVisibility(true)
        // registerQueryEvent runs before the query page is opened, so the "city_map" callback is
        // in place before any result can come back. A null district id is sent as 0.
        view.controlView.setQueryButton {
            view.traceManager.logTraceEvent("c_map_search", true)
            registerQueryEvent()
            GSSchemaManager.openMapQuery(view.context(), currentDistrictId() ?: 0L)
        }
        // The second argument carries the current login state, so the button can be shown in its
        // logged-in or logged-out form.
        view.controlView.setViewCollectionButtonVisibility(true, isMemberLoggedIn())
        view.controlView.setViewCollectionButton {
            val params = mutableMapOf<String, Any>(
                "actioncode" to "c_gs_map_collectlist"
            )
                .apply {
                    putAll(traceParams())
                }
            TraceUtil.logTrace("c_gs_map_collectlist", params)
            onCollectionClicked()
        }
        // Registration happens on every resume, while removal happens only in onDestroy.
        registerMapListener()
        super.onResume()
        // 3: 底部面板完全展开
        view.setSearchButtonEnabled(bottomSheetBehavior.state != 3)
        GSLogUtil.d(tag, "onResume end")
    }

    private fun registerMapListener() {
        view.addMapStatusListener(onMapStatusChangeListener)

    }

    companion object {

        private var isFirstLaunch = true

        /**
         * Builds a new layer from the request and the optional response and pushes it onto the
         * view's layer manager.
         */
        fun show(
            view: GSAllMapContract.View,
            request: AllMapDestinationRequestModel,
            model: AllMapDestinationResponseModel?
        ) {
            val layer = GSMapLayerMultiDestination(view, request, model)
            view.layerManager.pushLayer(layer)
        }
    }

    //收藏
    private fun onCollectionClicked() {
        // Repeated taps that GSViewUtil.isDoubleClicked reports as double clicks are ignored.
        if (GSViewUtil.isDoubleClicked()) {
            return
        }
        // When logged in: attach, clear polygons and zone markers, hide this layer if it is
        // showing, then open the collection layer with a "collection" request for the current
        // district and showFirstTabSelect set to 1.
        if (CtripLoginManager.isMemberLogin()) {
            onAttach()
            removePolygons()
            if(isLayerShowing()){
                animateToHide(false)
            }
            GSMapLayerCollection.createLayer(
                view, initRequestModel = AllMapDestinationRequestModel(
                    "collection", currentDistrictId()
                ), showFirstTabSelect = 1
            )
        } else {
            // When logged out, login is started. The collection layer is not opened afterwards; a
            // successful login only updates the login state and refreshes the collection button,
            // so the user must tap again.
            LoginHelper.startLogin(view.activity, object : ActivityStarter.OnActivityResultCallback {
                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                    // Cancelled or failed login results return here without changing the button or
                    // the login state.
                    if (resultCode != Activity.RESULT_OK) {
                        return
                    }
                    if (CtripLoginManager.isMemberLogin()) {
                        onLoginResult(true)
                        loadCollectionState {
                            view.controlView.setViewCollectionButtonVisibility(
                                true,
                                isMemberLoggedIn()
                            )
                        }
                    }
                }
            })
        }
    }

    /**
     * The button is updated from the login manager before the superclass loads the collection
     * state and runs the callback, so it shows the right form even while that load is in progress.
     */
    override fun loadCollectionState(callback: ((Boolean) -> Unit)?) {
        view.controlView.setViewCollectionButtonVisibility(true, CtripLoginManager.isMemberLogin())
        super.loadCollectionState(callback)
    }

    /**
     * Resets the selection through super.onSelectionReset, not super.onLayerHidden. After the
     * first resume it checks whether the selected POI still belongs to the current page. If it
     * does not, its bubble is hidden and the page's own detail is shown with a cleared selection.
     * Item highlights are refreshed in both cases.
     */
    override fun onLayerHidden() {
        super.onSelectionReset()
        if (!isFirstResume()) {
            val selectedItem = selectedModel
            if (selectedItem != null) {
                val pageIndex = currentPageIndex()
                val isContains = isPagerPoiListContainsByPoiId(pageIndex, selectedItem.poiId)
                if (!isContains) {
                    val pagerModel = selectedModel
                    pagerModel?.apply {
                        marker?.hideBubbleV2()
                    }
                    // selectPoiDetail(null) runs before showPoiDetail, so the detail for the
                    // current page is shown with no leftover selected POI.
                    val detail = getPoiDetailAt(currentPageIndex())
                    if (detail != null) {
                        selectPoiDetail(null)
                        showPoiDetail(currentPageIndex(), detail)
                    }
                }
            }
            refreshItemHighlights(currentPageIndex())
        }
    }

    /**
     * The search button is enabled again here because onResume may have disabled it while the
     * bottom sheet was fully expanded.
     */
    override fun onPause() {
        super.onPause()
        view.setSearchButtonEnabled(true)
        //取消查询按钮显示
        view.controlView.setQueryButtonVisibility(false)
        //取消收藏显示
        view.controlView.setViewCollectionButtonVisibility(false, isMemberLoggedIn())
    }

    /**
     * Both the map listener and the "city_map" registration are released after the superclass has
     * finished its own teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterMapListener()
        unregisterCityMapEvent()
    }


    /**
     * Any earlier registration for this owner and key is removed first. The callback then
     * unregisters itself on its first invocation, so each query click handles at most one result,
     * even when the key does not match or the double-click guard returns early.
     */
    private fun registerQueryEvent() {
        unregisterCityMapEvent()
        CtripEventCenter.getInstance().register(this, "city_map", object : CtripEventCenter.OnInvokeResponseCallback {
            override fun invokeResponseCallback(eventKey: String?, data: JSONObject?) {
                unregisterCityMapEvent()
                GSLogUtil.sync {
                    GSLogUtil.d(
                        tag, "eventKey=${eventKey}, data=${data?.toString()}, " +
                                "thread=${Thread.currentThread().name}"
                    )
                }

                if (!StringUtil.equals("city_map", eventKey)) {
                    return
                }
                // Results are dropped if the activity is finishing or if the double-click guard
                // trips.
                if (GSViewUtil.isDoubleClicked() || view.activity.isFinishing) {
                    return
                }
                onQueryResult(data = data)
            }
        })
    }

    /**
     * Reads the "data" object and does nothing if it is missing. isDistrict defaults to true,
     * districtId and poiId default to 0, and poiType defaults to an empty string. Only the first
     * filter of the latest request is kept, so filters [A, B, C] become [A] and an empty list
     * stays empty. The chosen branch runs later through ThreadUtils.post rather than inside the
     * event callback.
     */
    private fun onQueryResult(data: JSONObject?) {
        GSLogUtil.sync {
            GSLogUtil.w(tag, "onQueryResult data=${data?.toString()}")
        }
        data?.let { json ->
            val queryData = json.optJSONObject("data") ?: return
            val isDistrict = json.optBoolean("isDistrict", true)
            val districtId = queryData.optLong("districtId")
            val poiId = queryData.optLong("poiId")
            val poiType = queryData.optString("poiType")
            val allTabs = latestRequestModel().filterList.toMutableList()
            val mainTabs = mutableListOf<AllMapFilter>()
            if (allTabs.size >= 1) {
                mainTabs.add(allTabs[0])
            }

            ThreadUtils.post {
                if (isDistrict) {//切换城市
                    GSLogUtil.sync {
                        GSLogUtil.w(tag, "onQueryResult 切换城市 districtId=${districtId}")
                    }
                    // District switch: the latest request is reused with the new district and only
                    // the first filter, with no loading indicator, no camera move and no selection
                    // reset. onDistrictSwitched runs on success even when the response is null,
                    // and failures are ignored.
                    requestData(
                        showLoading = false,
                        moveCamera = false,
                        resetSelection = false,
                        model = latestRequestModel().copy(districtId = districtId, filterList = mainTabs),
                        onSuccess = {
                            if (it != null) {
                                applyResponseModel(it)
                            }
                            onDistrictSwitched(districtId)
                        },
                        onFailure = { _, _ -> }
                    )

                } else {//跳转单点
                    GSLogUtil.sync {
                        GSLogUtil.w(
                            tag, "onQueryResult 跳转单点 districtId=${districtId}, " +
                                    "poiId=${poiId}, poiType=${poiType}"
                        )
                    }
                    // Any result that is not a district opens a single-point layer for the
                    // returned district, POI id and type.
                    showSingleLayer(districtId, poiId, poiType, true)
                }
            }
        }
    }

    private fun unregisterCityMapEvent() {
        CtripEventCenter.getInstance().unregister(this, "city_map")
    }

    /**
     * Polygons, polygon text, zone card markers and polylines are removed on every visibility
     * change, whether the layer is shown or hidden.
     */
    override fun onVisibilityChanged(isShowing: Boolean, animate: Boolean) {
        super.onVisibilityChanged(isShowing, animate)
        removePolygons()
    }

    override fun onTabSelectChanged(
        checkBoxGroupView: GSCheckBoxGroupView,
        originViewList: List<View>,
        checkedViewPositionList: List<Int>,
        changedViewPositionList: List<Int>
    ) {
        super.onTabSelectChanged(checkBoxGroupView, originViewList, checkedViewPositionList, changedViewPositionList)
        // Work is posted to the group view so that isChecked reads the state after the change.
        // Only the changed positions are visited; each one syncs isActive on the tab info stored
        // under "tabInfo" in that pager's extras.
        checkBoxGroupView.post {
            for (position in changedViewPositionList) {
                val checked = checkBoxGroupView.isChecked(position)
                val item = pagerModels()[position]
                val pagerData = item.extrasData as? java.util.HashMap<*, *>
                val tabInfo = pagerData?.get("tabInfo") as? AllMapDestinationTabInfo
                tabInfo?.isActive = checked
                if (checked) {
                    GSLogUtil.w(
                        tag, "onTabSelectChangeListener " +
                                "checked position=${position}, tabName=${tabInfo?.name} 经测试, 第一次从外部进入地图会调用一次"
                    )
                    // Exposure traces are logged for newly checked tabs only. A zone card tab logs
                    // areatab and areacard, any other zone tab logs listcard, a specialty tab logs
                    // specialtytab and listcard, and a list tab logs listcard.
                    if (isZoneTab(position, tabInfo)) {
                        if (isAreaTab(tabInfo)) {
                            if (isZoneCardTab(position, tabInfo)) {
                                val params1 = mutableMapOf<String, Any>(
                                    "actioncode" to "o_gs_map_areatab"
                                )
                                    .apply {
                                        putAll(traceParams())
                                    }
                                TraceUtil.logTrace("o_gs_map_areatab", params1)
                                val params2 = mutableMapOf<String, Any>(
                                    "actioncode" to "o_gs_map_areacard"
                                )
                                    .apply {
                                        putAll(traceParams())
                                    }
                                TraceUtil.logTrace("o_gs_map_areacard", params2)
                            } else {
                                val params3 = mutableMapOf<String, Any>(
                                    "actioncode" to "o_gs_map_listcard"
                                )
                                    .apply {
                                        putAll(traceParams())
                                    }
                                TraceUtil.logTrace("o_gs_map_listcard", params3)
                            }
                        } else {
                            val params4 = mutableMapOf<String, Any>(
                                "actioncode" to "o_gs_map_listcard"
                            )
                                .apply {
                                    putAll(traceParams())
                                }
                            TraceUtil.logTrace("o_gs_map_listcard", params4)

                        }
                    } else if (isSpecialtyTab(position, tabInfo)) {
                        val params5 = mutableMapOf<String, Any>(
                            "actioncode" to "o_gs_map_specialtytab"
                        )
                            .apply {
                                putAll(traceParams())
                            }
                        TraceUtil.logTrace("o_gs_map_specialtytab", params5)
                        val params6 = mutableMapOf<String, Any>(
                            "actioncode" to "o_gs_map_listcard"
                        )
                            .apply {
                                putAll(traceParams())
                            }
                        TraceUtil.logTrace("o_gs_map_listcard", params6)
                    } else if (isListTab(position, tabInfo)) {
                        val params7 = mutableMapOf<String, Any>(
                            "actioncode" to "o_gs_map_listcard"
                        )
                            .apply {
                                putAll(traceParams())
                            }
                        TraceUtil.logTrace("o_gs_map_listcard", params7)
                    }
                }
            }
        }

    }

    /**
     * The bubble click handler captures this pagerIndex, so it clears everything and redraws the
     * polygons of the page the markers were added for.
     */
    override fun addMarkersToMapOnViewPagerChanged(
        pagerIndex: Int, currentPagerList: List<AllMapPoiDetail>,
        extraData: Map<String, Int>?

    ) {
        addPoiMarkers(
            pagerIndex,
            currentPagerList,
            autoScrollToPoi = true,
            updateSelection = true,
            hideBubble = true,
            handleBubbleClick = {
                removePolygons()
                addPolygons(pagerIndex)
            },
            extraData = extraData
        )
    }


    /**
     * Removes polygons, text, zone markers and polylines, and also the zone center marker, which
     * removePolygons leaves on the map.
     */
    override fun onRemoveLayer() {
        super.onRemoveLayer()
        // 清除所有多边形和标记
        removePolygons()
        zoneCenterMarker?.let { marker ->
            marker.remove()
            marker.hideBubbleV2()
        }
    }

    /**
     * Removes each zone card marker from the map and then empties markerList, so a later
     * addPolygons starts from an empty list.
     */
    private fun clearMarkers() {
        if (markerList.isNotEmpty()) {
            for (mapMarker in markerList) {
                mapMarker.remove()

            }
            markerList.clear()
        }
    }

    /**
     * Clears in this order: polygons, polygon text, zone card markers, then polylines. The zone
     * center marker and its bubble are not touched here.
     */
    private fun removePolygons() {
        if (GSLogUtil.debug) {
            GSLogUtil.w(tag, "removePolygons")
        }
        view.mapView.clearPolygons();
        clearPolygonText()
        // 清除多边形后移除所有地图上的文字
        clearMarkers()
        // 清除折线
        view.mapView.clearAllPolyLineForProxyView();
    }

    /**
     * Back dismisses this layer only while the zone text tab is current.
     */
    override fun canDismissOnBack(): Boolean {
        return isZoneTextTab()
    }

    /**
     * Returns null when the zone has fewer than 3 coordinates, a blank name, or a missing or
     * invalid center. Hotness and the flag come from the index: with a limit of 3, indexes 0 to 2
     * are hot with flags 1 to 3, and index 3 is not hot with flag 4. Only markers under the limit
     * whose first attribute contains "%" get the name as title and the attribute plus "选择" as
     * subtitle; all others show the name as subtitle only.
     */
    private fun createZoneMarker(
        index: Int, zone: AllMapZoneInfo, coordinates: List<CtripMapLatLng>
    ): CMapMarkerBean? {
        if (coordinates.size < 3) {
            return null
        }

        val hotelName = zone.zoneName
        val centerCoord = zone.mapZone?.mapPoint?.coordinate?.toCtripMapLatLng()
        if (hotelName.isNullOrBlank() || centerCoord == null || !centerCoord.isValid()) {
            return null
        }

        return CMapMarkerBean().apply {
            val markerModel = CtripMapMarkerModel().apply {
                mExtraInfo = zone.zoneId?.toString()
                mType = CtripMapMarkerModel.MarkerType.CARD
                mCardType = CtripMapMarkerModel.MarkerCardType.GATHERING_BLUE
                isHot = index <= maxHotelMarkerCount - 1
                flag = index + 1
                if (index < maxHotelMarkerCount) {
                    val attr = zone.attributes?.firstOrNull()?.value
                    if (attr != null && attr.contains("%")) {
                        mTitle = hotelName.wrapHotelZoneName()
                        mSubTitle = "${attr}选择"

                    } else {
                        mSubTitle = hotelName.wrapHotelZoneName()
                    }
                } else {
                    mSubTitle = hotelName.wrapHotelZoneName()
                }
                mCoordinate = centerCoord
                mLayerLevel = CtripMapMarkerModel.LayerLevel.HIGH
            }
            this.markerModel = markerModel
            // A click logs the area-point trace and then goes through the same handling as a
            // polygon click for this zone. The drag callbacks do nothing.
            markerCallback = (object : CMapMarkerCallback<CMapMarker> {
                override fun onMarkerClick(marker: CMapMarker?) {
                    val params = mutableMapOf<String, Any>(
                        "actioncode" to "c_gs_map_areapoint"
                    )
                        .apply {
                            putAll(traceParams())
                        }
                    TraceUtil.logTrace("c_gs_map_areapoint", params)
                    onHotelPolygonClicked(zone)
                }

                override fun onMarkerDrag(marker: CMapMarker?) {
                }

                override fun onMarkerDragEnd(marker: CMapMarker?) {
                }

                override fun onMarkerDragStart(marker: CMapMarker?) {
                }

            })
        }
    }

    /**
     * 名称超过 maxLength 个字符时截断并追加省略号
     */
    private fun String.wrapHotelZoneName(maxLength: Int = 7): String {
        // With the default of 7, a 10-character name becomes its first 7 characters plus "...",
        // and a name of exactly 7 characters is returned unchanged.
        return if (length > maxLength) {
            "${subSequence(0, maxLength)}..."
        } else {
            this
        }
    }

    /**
     * Evaluated on each read: 3 on the destination page with a zone tab, otherwise 5.
     * createZoneMarker uses it for the hot flag and the title rule.
     */
    private val maxHotelMarkerCount: Int
        get() {
            return if (isDestinationPage() && isZoneTab()) {
                3
            } else {
                5
            }
        }


    /**
     * A fixed id lets reDrawHotelSelectedPolygonBackground clear the previous highlight by id
     * before drawing, so only one highlighted zone polygon exists at a time.
     */
    private val selectedPolygonId = "hotelSelectedPolygonId"


    /**
     * These colors are resolved lazily, on the first read of each property.
     */
    private val polygonFillUnSelectColorNotForHotel: Int by lazy(GSMapLayerMultiDestinationPolygonFillUnSelectColorNotForHotelClosure2)


    private val polygonFillSelectColorNotForHotel: Int by lazy(GSMapLayerMultiDestinationPolygonFillSelectColorNotForHotelClosure2)

    private val polygonStrokeUnSelectColorNotForHotel: Int by lazy(GSMapLayerMultiDestinationPolygonStrokeUnSelectColorNotForHotelClosure2)

    private val polygonStrokeSelectColorNotForHotel: Int by lazy(GSMapLayerMultiDestinationPolygonStrokeSelectColorNotForHotelClosure2)


    private val polygonFillSelectColorForHotel: Int by lazy(GSMapLayerMultiDestinationPolygonFillSelectColorForHotelClosure2)

    private val polygonStrokeSelectColorForHotel: Int by lazy(GSMapLayerMultiDestinationPolygonStrokeSelectColorForHotelClosure2)

    /**
     * Holds the zone card markers added by addPolygons. clearMarkers and onHotelPolygonClicked
     * both remove these markers from the map and empty the list.
     */
    private val markerList = ArrayList<CMapMarker>()


    /**
     * A zone with no coordinate list is drawn with an empty list after the old highlight is
     * cleared. The stroke width is 1 dp converted to pixels.
     */
    private fun reDrawHotelSelectedPolygonBackground(
        zoneInfo: AllMapZoneInfo,
        fillColor: Int = Color.parseColor("#3D0086F6"),
        strokeColor: Int = Color.parseColor("#0086F6")
    ) {
        val coordinates =
            zoneInfo.mapZone?.coordinateList?.mapNotNull { it?.toCtripMapLatLng() } ?: ArrayList()
        // 先清除旧的高亮多边形
        view.mapView.clearPolygonById(selectedPolygonId)
        // 再绘制新的
        view.mapView.drawPolygonWithId(
            selectedPolygonId, coordinates, strokeColor, 1.toPxFromDp(), fillColor, false
        )
    }

    /**
     * If a single-point layer is on top, it is popped and the handler is passed to popLayer
     * wrapped in a closure; otherwise the handler runs at once. The handler runs the superclass
     * handling, removes the card markers and the center marker, and highlights the zone. With a
     * zone id, it adds a center marker without moving the camera and activates the sub tab whose
     * filterType equals the id, so zone 12 matches filterType "12".
     */
    override fun onHotelPolygonClicked(zoneInfo: AllMapZoneInfo) {
        val handleOnHotelPolygonClicked: () -> Unit? = {
            super.onHotelPolygonClicked(zoneInfo)
            for (marker in markerList) {
                marker.remove()
            }
            markerList.clear()
            zoneCenterMarker?.let { marker ->
                marker.remove()
                marker.hideBubbleV2()
            }
            // 绘制高亮多边形
            reDrawHotelSelectedPolygonBackground(zoneInfo)

            // 更新 Tab 状态
            val zoneId = zoneInfo.zoneId
            if (zoneId != null) {
                addZoneCenterMarker(zoneInfo.mapZone?.mapPoint, animate = false)
                // Flattens the second-level tab lists under the root tab and drops null entries.
                // Every matching sub tab is set active, and if several match, the last one becomes
                // checkedTab.
                val tabList = rootTabInfo()?.subTabList
                val allSubTabs = tabList?.mapNotNull {
                    it?.subTabList
                }?.flatMap { it.filterNotNull() } ?: emptyList()
                var checkedTab: AllMapDestinationTabInfo? = null
                // The cache key is saved before any isActive flag changes and before switchTab
                // runs.
                tabContainer().saveLastDataCacheKey()
                allSubTabs.forEach { subTabInfo ->
                    if (subTabInfo.filterType == zoneId.toString()) {
                        subTabInfo.isActive = true
                        checkedTab = subTabInfo
                    } else {
                        subTabInfo.isActive = false
                    }
                }
                checkedTab?.let { checked ->
                    tabContainer().setTabContainerText(false, checked)
                    switchTab(false, checked)
                    Unit
                }
            } else {
                null
            }
        }

        val layerManager = view.layerManager

        if (layerManager.getTopLayerType() == GSMapLayerType.SINGLE) {// 单点图层在最上层时，先弹出再处理点击
            layerManager.popLayer(GSMapLayerMultiDestinationOnHotelPolygonClickedClosure(handleOnHotelPolygonClicked))
        } else {
            handleOnHotelPolygonClicked()
        }
    }

    /**
     * Returns early when no tab is current or the current tab is not a zone tab. Zones come from
     * the lastResponse of the pager at pagerIndex, so nothing is drawn before that page has
     * loaded. The highlight, the center marker and the card markers are added in one pass over the
     * zones.
     */
    private fun addPolygons(pagerIndex: Int) {
        if (GSLogUtil.debug) {
            GSLogUtil.w(tag, "addPolygons start zoneList=${latestResponseModel()?.mapData?.zoneList.toString()}")
        }
        val pagerModel = pagerModels().getOrNull(pagerIndex)
        val checkedTab = tabContainer().currentTabInfo()
        if (checkedTab == null) {
            return
        }
        if (!isZoneTab(tabInfo = checkedTab)) {
            return
        }
        val tabInfo = selectedSubTab(checkedTab)
        val tabFilterType = tabInfo?.filterType
        val type = checkedTab.filterType

        val pagerData = pagerModel?.lastResponse as? AllMapDestinationResponseModel

        val zoneList = pagerData?.mapData?.zoneList?.filterNotNull()
        if (!zoneList.isNullOrEmpty()) {
            val markerBeanList = ArrayList<CMapMarkerBean>()
            val isHotel = isZoneTab(tabInfo = checkedTab)
            val shouldCreateMarker = isZoneCardTab(tabInfo = checkedTab)
            for ((index, zone) in zoneList.withIndex()) {
                var shouldDrawPolygon = false
                if (isHotel) {
                    // A filter type that is set and not "all" picks the zone with the same id:
                    // filter "8" on zone ids [5, 8] picks the second zone. Otherwise, for example
                    // with "all", the first zone is picked.
                    val typeNotNull = !tabFilterType.isNullOrBlank() && tabFilterType != "all"
                    shouldDrawPolygon = when {
                        // 非空且有效，匹配 zoneId
                        typeNotNull -> {
                            tabFilterType == zone.zoneId?.toString()
                        }
                        // 无有效筛选类型时选中第一个 Zone
                        else -> index == 0
                    }
                }

                // 判断是否绘制 polygon 区域
                val zoneCoordinates =
                    zone.mapZone?.coordinateList?.mapNotNull { it?.toCtripMapLatLng() } ?: ArrayList()

                // Fewer than 3 coordinates cannot form an area, so no polygon is drawn, and
                // createZoneMarker returns null for the same zone.
                if (zoneCoordinates.size >= 3) {
                    if (isHotel) {
                        if (shouldDrawPolygon) {
                            reDrawHotelSelectedPolygonBackground(zone)
                            // The center marker is added only when no card markers will be made,
                            // so the two never appear together on one selected zone.
                            if (!shouldCreateMarker) {
                                addZoneCenterMarker(zone.mapZone?.mapPoint)
                            }
                        }
                    } else {
                        val fillColor =
                            if (shouldDrawPolygon) polygonFillSelectColorNotForHotel else polygonFillUnSelectColorNotForHotel
                        val strokeColor =
                            if (shouldDrawPolygon) polygonStrokeSelectColorNotForHotel else polygonStrokeUnSelectColorNotForHotel

                        // 绘制多边形
                        view.mapView.drawPolygon(zoneCoordinates, 0, 0, fillColor, false)

                        // 绘制多边形的边界线（闭合的线）
                        val closedCoordinates =
                            zoneCoordinates + listOf(zoneCoordinates[0]) // 闭合多边形的边界线
                        view.mapView.drawPolyline(
                            closedCoordinates, strokeColor, 1, true, false
                        )
                    }
                }

                if (shouldCreateMarker) {
                    createZoneMarker(index, zone, zoneCoordinates)?.let {
                        if (index == 0) {
                            val selected = it.markerModel.isSelected
                        }
                        markerBeanList.add(it)
                    }
                }
            }
            // The area-point exposure is traced once per call, not once per marker.
            if (isHotel && shouldCreateMarker) {
                val params1 = mutableMapOf<String, Any>(
                    "actioncode" to "o_gs_map_areapoint"
                )
                    .apply {
                        putAll(traceParams())
                    }
                TraceUtil.logTrace("o_gs_map_areapoint", params1)
            }
            // Markers are added to the map only when the current tab's filterType is "HOTEL".
            // Marker beans built for other types are discarded.
            if (type == "HOTEL") {
                val nonNullMarkers = addMarkersSync(markerBeanList)
                nonNullMarkers?.let { markerList.addAll(it) }

                // If nothing is selected on a card tab, the first item of the current pager view
                // is selected, and selection visuals are refreshed either way.
                if (selectedPoiDetail() == null && shouldCreateMarker) {
                    val currentPagerView = pagerView.getPagerView(currentPageIndex())
                    val firstPoi = currentPagerView?.innerDataList?.getOrNull(0) as AllMapPoiDetail?
                    if (firstPoi != null) {
                        selectPoiDetail(firstPoi)
                    }
                    refreshSelectedState()
                }
            }
        }
        if (GSLogUtil.debug) {
            GSLogUtil.w(tag, "addPolygons end")
        }
    }

    /**
     * Replaced on each addZoneCenterMarker call; onHotelPolygonClicked and onRemoveLayer remove it
     * from the map.
     */
    private var zoneCenterMarker: CMapMarker? = null

    /**
     * Removed from the map by clearPolygonText.
     */
    internal var poiMarker: CMapMarker? = null

    /**
     * The camera is centered only when animate is true and the coordinate is valid. The marker is
     * added whenever a coordinate exists, and its bubble is shown. Polygon text is requested for
     * any non-null point, even one without a coordinate.
     */
    private fun addZoneCenterMarker(mapPoint: AllMapPoint?, animate: Boolean = true) {
        if (mapPoint != null) {
            val coordinate = mapPoint.coordinate
            if (coordinate != null) {
                val coord = coordinate.toCtripMapLatLng()
                if (coord.isValid() && animate)
                    view.mapView.setMapCenter(coord)
                zoneCenterMarker = addToMap(
                    createCenterMarkerModel(coord),
                    null,
                    GSMapLayerMultiDestinationAddZoneCenterMarkerClosure1x1,
                    GSMapLayerMultiDestinationAddZoneCenterMarkerClosure1x2
                )
                zoneCenterMarker?.showBubbleV2(false)
            }
        }

        mapPoint?.let {
            addPolygonText(mapPoint)
        }
    }

    /**
     * Always clears first. The point is stored in currentPoint, so a later call with no argument,
     * as from the zoom listener, reuses it; with no stored point the call only clears. Map
     * properties are requested with a ZoneCenterMarkerListener built from the point and this
     * layer.
     */
    protected open fun addPolygonText(point: AllMapPoint? = currentPoint) {
        clearPolygonText()
        if (point != null) {
            currentPoint = point
            view.mapView.getMapProperties(ZoneCenterMarkerListener(point, this))
        }
    }

    //用来保存当前点
    private var currentPoint: AllMapPoint? = null
    /**
     * Resets bubbleVisible and removes poiMarker; subclasses may override both this and
     * addPolygonText.
     */
    protected open fun clearPolygonText() {
        bubbleVisible = false
        poiMarker?.remove()
    }

    /**
     * A null coordinate falls back to a default-constructed lat-lng. The action button is made
     * non-clickable.
     */
    private fun createCenterMarkerModel(zoneCoord: CtripMapLatLng?): CtripMapMarkerModel {
        return CtripMapMarkerModel().apply {
            mType = CtripMapMarkerModel.MarkerType.ICON
            mIconType = CtripMapMarkerModel.MarkerIconType.POI
            mCoordinate = zoneCoord ?: CtripMapLatLng()
            mMarkerSize = CtripMapMarkerModel.MarkerSize.DEFAULT
            isActionButtonClickable = false
        }
    }


    /**
     * After the superclass update, on a zone card tab, the new POI's zone is highlighted and the
     * highlights are refreshed at currentIndex. A POI without a zone area leaves the previous
     * highlight in place.
     */
    override fun onPoiDetailChanged(
        pageIndex: Int,
        currentIndex: Int,
        poiDetail: AllMapPoiDetail

    ) {
        super.onPoiDetailChanged(pageIndex, currentIndex, poiDetail)
        val shouldShowBubble = isZoneCardTab()
        if (shouldShowBubble) {
            val zoneArea = poiDetail.zoneArea
            if (zoneArea != null) {
                reDrawHotelSelectedPolygonBackground(zoneArea)
                refreshItemHighlights(pageIndex, currentIndex = currentIndex)
            }
        }
    }


    /**
     * Show and hide animations are both turned off for this layer.
     */
    override fun enableAnimationOnShow(): Boolean = false
    override fun enableAnimationOnHide(): Boolean = false

}
