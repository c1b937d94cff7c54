/*
 * Runs the guide map screen on the Baidu map SDK. addMapView creates the CBaiduMapView that every
 * other method drives, so it must run before any of them. Two marker sets are kept. poiMarkers
 * holds plain POI markers added by addMarkers and framed by fitPoiMarkers. mainMarkers holds icon
 * markers, each owning a card bubble, built from mapCallbacks by addMainPoiDetailMakers. A Baidu
 * location listener is registered in onStart and removed in onStop; it stores the latest usable
 * fix in guideLatLng and draws a current-position marker once. getUserLatLng and getUserGcjLatLng
 * resolve the user position from stored fixes, the map's location data or cached device
 * coordinates.
 */
package ctrip.android.destination.view.gsmap

import android.graphics.Point
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import com.baidu.mapapi.utils.DistanceUtil
import com.baidu.mapsdkplatform.comapi.util.CoordTrans

import ctrip.android.destination.library.utils.location.LocationManager
import ctrip.android.destination.view.gsmap.bean.GsBaiduMainMarker
import ctrip.android.destination.view.gsmap.bean.GsMapLocation
import ctrip.android.destination.view.gsmap.extentions.isValidCoordinate
import ctrip.android.destination.view.gsmap.service.GsLocationService
import ctrip.android.destination.view.util.GSCoordinateUtil
import ctrip.android.destination.view.util.StatusBarUtil
import ctrip.android.destination.view.util.TraceUtil
import ctrip.android.location.CTLocationUtil
import ctrip.android.map.CMapMarker
import ctrip.android.map.CMapMarkerCallback
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.CtripMapMarkerModel
import ctrip.android.map.CtripMapNavBarView
import ctrip.android.map.CtripMapToolBarView
import ctrip.android.map.baidu.CBaiduMapView
import ctrip.android.map.baidu.CBaiduMarker
import ctrip.android.map.slidingPanel.SlidingUpPanelLayout
import ctrip.base.component.CtripBaseApplication
import ctrip.geo.convert.GeoType

import java.util.Locale

class GsBaiduMapAct: GsMapAct() {
    /**
     * Marker for the user's current position; created by updateLocationMarker and removed by
     * clearLocationMarker, which the location button also triggers.
     */
    private var locationMarker: CBaiduMarker? = null
    /**
     * Cleared on the first pass of updateLocationMarker that gets past its guard, so the
     * current-position marker is drawn at most once per activity instance.
     */
    private var firstLocate = true
    private var mapLocation: GsMapLocation? = null
    /**
     * Checked first by both user-position getters; when non-null it is returned unchanged, even by
     * getUserGcjLatLng.
     */
    private var userLatLng: LatLng? = null
    /**
     * Last accepted fix from mListener; getUserGcjLatLng converts it as BD09 and
     * updateLocationMarker tags it BD09.
     */
    private var guideLatLng: LatLng? = null
    /**
     * Set in addMapView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mGsMapView: CBaiduMapView
    private var locationService: GsLocationService =
        GsLocationService(CtripBaseApplication.getInstance())
    /**
     * POI markers in insertion order; a marker's index here is what addMarkers reports on click
     * and what focusMarker and selectMarker take.
     */
    private val poiMarkers = mutableListOf<CBaiduMarker>()
    /**
     * Icon/card pairs; hideOtherCardBubbles and hideAllBubbles act only on the cards in this list.
     */
    private val mainMarkers = mutableListOf<GsBaiduMainMarker>()

    /**
     * With no marker present this does nothing beyond keeping the field null.
     */
    fun clearLocationMarker() {
        locationMarker?.remove()
        locationMarker = null
    }

    /**
     * Draws only while firstLocate is true and the district being shown equals the device's local
     * district; otherwise it returns without drawing. firstLocate is cleared before the marker is
     * built, so later fixes never redraw it.
     */
    fun updateLocationMarker() {
        if (!firstLocate || mInitData.districtId != LocationManager.getLocalDistrictId().toLong()) return
        firstLocate = false
        val cMapMarkerModel = CtripMapMarkerModel().apply {
            mType = CtripMapMarkerModel.MarkerType.ICON
            mIconType = CtripMapMarkerModel.MarkerIconType.CURRENT_POS
            mIconStyle = CtripMapMarkerModel.MarkerIconStyle.DEFAULT
        }
        // getUserLatLng is called once per axis, and each call walks the same fallback chain.
        val coordinate = CtripMapLatLng()
        coordinate.latitude = getUserLatLng().latitude
        coordinate.longitude = getUserLatLng().longitude
        coordinate.coordinateType = GeoType.BD09
        cMapMarkerModel.mCoordinate = coordinate
        cMapMarkerModel.isSelected = false
        // Any earlier marker is removed before the new one is added, so only one current-position
        // marker exists.
        clearLocationMarker()
        locationMarker = CBaiduMarker.MarkerBuilder().setBindedMapView(mGsMapView)
            .setMapMarkerModel(cMapMarkerModel).build()
        locationMarker?.add()
    }

    /**
     * Each accepted fix overwrites guideLatLng and then calls updateLocationMarker, which draws at
     * most once.
     */
    private val mListener: BDAbstractLocationListener = object : BDAbstractLocationListener(){
        override fun onReceiveLocation(location: BDLocation?) {
            // Only GPS, network and offline fixes are used; any other result is dropped, so
            // guideLatLng keeps its last good value.
            if (location != null && (location.locType == BDLocation.TypeGpsLocation
                        || location.locType == BDLocation.TypeNetWorkLocation
                        || location.locType == BDLocation.TypeOffLineLocation)) {
                guideLatLng = LatLng(location.latitude, location.longitude)
                updateLocationMarker()
            }
        }
    }

    /**
     * Drops the references in both lists without calling remove on the markers here; removeMarkers
     * is the path in this class that takes POI markers off the map.
     */
    override fun clearMarkers() {
        super.clearMarkers()
        poiMarkers.clear()
        mainMarkers.clear()
    }

    /**
     * The location button's click logs a trace event and removes the current-position marker; once
     * updateLocationMarker has drawn it, firstLocate is false, so it is not drawn again.
     */
    override fun initLocationView() {
        mapLocation = GsMapLocation(mGsMapView)
        mapLocation?.setOnClickListener(object :GsMapLocation.GsMapLocaOnClickListener{
            override fun selfClick() {
                //点击定位按钮打点
                TraceUtil.write("c_map_userlocate")
                clearLocationMarker()
            }

        })
        getToolBarView().setLocationButton(mapLocation)
    }


    /**
     * Takes each POI marker off the map and empties the list; main markers are untouched.
     */
    override fun removeMarkers() {
        for (marker in poiMarkers) {
            marker.remove()
        }
        poiMarkers.clear()
    }

    override fun setPanelHeadText(text: String) {
        mGsMapView.setPanelHeadText(text)
    }

    override fun setPanelContentView(view: View) {
        mGsMapView.setPanelContentView(view)
    }

    override fun setPanelHeight(height: Int) {
        mGsMapView.setPanelHeight(height)
    }

    override fun setPanelAnchorPoint(anchorPoint: Float) {
        mGsMapView.setPanelAnchorPoint(anchorPoint)
    }

    /**
     * The !! makes these getters throw NullPointerException if the map view has no nav bar or tool
     * bar.
     */
    override fun getNavBarView(): CtripMapNavBarView {
        return mGsMapView.mapNavBarView!!
    }

    override fun getToolBarView(): CtripMapToolBarView {
        return mGsMapView.mapToolBarView!!
    }

    override fun setPanelScrollableView(view: View) {
        mGsMapView.setPanelScrollableView(view)
    }

    /**
     * Adapts the Kotlin lambda to the SDK's OnMapLoadedCallback interface.
     */
    override fun setMapLoadedCallback(callBack: () -> Unit) {
        mGsMapView.setMapLoadedCallbackListener(BaiduMap.OnMapLoadedCallback { callBack() })
    }

    /**
     * Changes only the zoom and keeps the current center.
     */
    override fun setZoomLevel(zoomLevel: Float) {
        mGsMapView.baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(zoomLevel))
    }

    /**
     * super.setPanelState runs first, then the map view's panel is moved to the same state.
     */
    override fun setPanelState(state: SlidingUpPanelLayout.PanelState) {
        super.setPanelState(state)
        mGsMapView.setPanelState(state)
    }

    /**
     * Forwards each event from the map view's sliding panel to the two lambdas unchanged.
     */
    override fun addCardSlidingListener(
        onPanelSlide: (View, Float) -> Unit,
        onPanelStateChanged: (View?, SlidingUpPanelLayout.PanelState, SlidingUpPanelLayout.PanelState) -> Unit
    ) {
        mGsMapView.addCardSlidingListener(object : SlidingUpPanelLayout.PanelSlideListener {
            override fun onPanelSlide(panel: View, slideOffset: Float) {
                onPanelSlide.invoke(panel, slideOffset)
            }

            override fun onPanelStateChanged(
                panel: View,
                previousState: SlidingUpPanelLayout.PanelState,
                newState: SlidingUpPanelLayout.PanelState
            ) {
                onPanelStateChanged.invoke(panel, previousState, newState)
            }
        })
    }

    /**
     * Rebuilds all main markers. Old icons are removed from the map, then one icon/card pair is
     * created for each item of each list in mapCallbacks. Finally the camera is fitted to all card
     * coordinates.
     */
    override fun addMainPoiDetailMakers(isShowCardWhenDrawMarker: Boolean) {
        for (gsBaiduMainMarker in mainMarkers) {
            var iconMarker = gsBaiduMainMarker.iconMarker
            iconMarker.remove()
        }
        mainMarkers.clear()

        clearMainMarkers()
        val boundsBuilder = LatLngBounds.Builder()

        for (poiData in mapCallbacks.entries) {
            for (mapData in poiData.value) {
                // The card marker is not added to the map on its own; it is attached to its icon
                // by setBubble and shown through iconMarker.showBubble.
                val cardMarker = CBaiduMarker.MarkerBuilder()
                    .setMapMarkerModel(mapData.cardModel)
                    .setBindedMapView(this.mGsMapView)
                    .setMarkerCallback(object : CMapMarkerCallback<CBaiduMarker> {
                        override fun onMarkerClick(marker: CBaiduMarker?) {
                            if (marker != null) {
                                hideOtherCardBubbles(marker)
                            }
                        }

                        override fun onMarkerDrag(marker: CBaiduMarker?) {}

                        override fun onMarkerDragEnd(marker: CBaiduMarker?) {}

                        override fun onMarkerDragStart(marker: CBaiduMarker?) {}
                    })
                    .build()
                val iconMarker = CBaiduMarker.MarkerBuilder()
                    .setMapMarkerModel(mapData.iconModel)
                    .setBindedMapView(this.mGsMapView)
                    .setMarkerCallback(object : CMapMarkerCallback<CBaiduMarker> {
                        // Hides every other card first, then shows this icon's card only if it is
                        // hidden, so clicking an icon whose card is already open leaves it open.
                        override fun onMarkerClick(marker: CBaiduMarker?) {
                            // 点击图标时只显示它自己的卡片
                            hideOtherCardBubbles(cardMarker)
                            if (!cardMarker.isShowing) {
                                marker?.showBubble()
                            }
                        }

                        override fun onMarkerDrag(marker: CBaiduMarker?) {}

                        override fun onMarkerDragEnd(marker: CBaiduMarker?) {}

                        override fun onMarkerDragStart(marker: CBaiduMarker?) {}
                    })
                    .build()
                // setBubble runs before add, so the showBubble calls below and in the icon's click
                // handler have a card to show.
                iconMarker.setBubble(cardMarker)
                iconMarker.add()
                mainMarkers.add(GsBaiduMainMarker(cardMarker, iconMarker))

                // With isShowCardWhenDrawMarker set and a config type of "nearbyconfig" in any
                // case, other cards are hidden but this one is not shown. Otherwise a card is
                // shown when its data has isShowCard. Each shown card hides the ones added before
                // it, so with several such entries only the last stays open.
                if (isShowCardWhenDrawMarker
                    && mInitData.mapConfigType.lowercase(Locale.getDefault()) == "nearbyconfig") {
                    hideOtherCardBubbles(cardMarker)
                } else {
                    if (mapData.isShowCard) {
                        hideOtherCardBubbles(cardMarker)
                        iconMarker.showBubble()
                        refreshMapView()
                    }
                }

                // Card coordinates are taken as GCJ-02 and converted to Baidu coordinates before
                // they widen the bounds.
                boundsBuilder.include(
                    CoordTrans.gcjToBaidu(
                        LatLng(
                            mapData.cardModel.mCoordinate.latitude,
                            mapData.cardModel.mCoordinate.longitude
                        )
                    )
                )

            }
        }

        // The bounds are applied only when at least one main marker was built, since an empty
        // builder has nothing to frame; the log records the resulting zoom.
        if (mainMarkers.isNotEmpty()) {
            mGsMapView.baiduMap.setMapStatus(
                MapStatusUpdateFactory.newLatLngBounds(
                    boundsBuilder.build()
                )
            )
            val currentZoom = mGsMapView.baiduMap.mapStatus.zoom
            Log.d(
                "gsmap ${GsBaiduMapAct::class.java.simpleName}",
                "addMainPoiDetailMakers addMarkers后缩放级别: $currentZoom"
            )
        }
    }

    /**
     * With one marker, its card is opened if closed and the camera centers on it at zoom 18 via
     * moveCameraTo. With several, all cards are hidden and the camera fits the icon positions.
     * With none, nothing happens, not even refreshMapView.
     */
    override fun focusMainMarkers() {
        if (mainMarkers.size > 0) {
            if (mainMarkers.size == 1) {
                // 如果气泡不显示，那么显示气泡
                if (!mainMarkers[0].cardMarker.isShowing) {
                    mainMarkers[0].iconMarker.showBubble()
                }
                // Passing isGCj as true makes moveCameraTo use the icon position without
                // conversion.
                this.moveCameraTo(
                    mainMarkers[0].iconMarker.position.latitude,
                    mainMarkers[0].iconMarker.position.longitude, true
                )
            } else {
                // 隐藏所有气泡
                hideAllBubbles()
                var eMarkersBounds: LatLngBounds? = null
                val boundsBuilder = LatLngBounds.Builder()

                mainMarkers.let { marker ->
                    if (marker.isNotEmpty()) {
                        for (iconMarker in marker) {
                            boundsBuilder.include(iconMarker.iconMarker.position)
                        }
                        eMarkersBounds = boundsBuilder.build()
                        mGsMapView.baiduMap.setMapStatus(
                            MapStatusUpdateFactory.newLatLngBounds(
                                eMarkersBounds
                            )
                        )
                    }
                }
            }
            refreshMapView()
        }
    }

    /**
     * Compares each pair's card by equality, so passing a card from mainMarkers keeps exactly that
     * card open; any other marker hides all cards.
     */
    fun hideOtherCardBubbles(detailMarker: CMapMarker) {
        for (marker in mainMarkers) {
            if (marker.cardMarker != detailMarker) {
                marker.cardMarker.hideBubble()
            }
        }
    }

    override fun hideAllBubbles() {
        for (marker in mainMarkers) {
            marker.cardMarker.hideBubble()
        }
    }

    /**
     * With fitAll false the existing POI markers are removed first; with fitAll true the new ones
     * are appended. A null list adds nothing, but fitPoiMarkers still runs over the markers
     * already present.
     */
    override fun addMarkers(
        mainPoiMarkers: MutableList<CtripMapMarkerModel>?,
        path: String,
        selectIndex: Int,
        fitAll: Boolean,
        markerClick: (selectIndex: Int) -> Unit
    ) {
        Log.d(
            "gsmap ${GsBaiduMapAct::class.java.simpleName}",
            "$path 正在添加 Marker点"
        )
        if (!fitAll) {
            removeMarkers()
        }

        mainPoiMarkers?.let { items ->
            items.forEach { item ->
                val cardMarker = CBaiduMarker.MarkerBuilder()
                    .setBindedMapView(this.mGsMapView)
                    .setMapMarkerModel(item)
                    .setMarkerCallback(object : CMapMarkerCallback<CBaiduMarker>{
                        override fun onMarkerDrag(marker: CBaiduMarker?) {
                            onPoiDrag(marker)
                        }

                        override fun onMarkerDragStart(marker: CBaiduMarker?) {
                            onPoiDragStart(marker)
                        }

                        override fun onMarkerDragEnd(marker: CBaiduMarker?) {
                            onPoiDragEnd(marker)
                        }

                        override fun onMarkerClick(marker: CBaiduMarker?) {
                            onPoiClick(marker)
                        }

                        private fun onPoiDragStart(marker: CBaiduMarker?) {
                        }


                        private fun onPoiDragEnd(cBaiduMarker: CBaiduMarker?) {
                        }

                        private fun onPoiDrag(cBaiduMarker: CBaiduMarker?) {
                        }

                        // Logs a trace event and reports the marker's current index in poiMarkers;
                        // indexOf gives -1 if the marker is no longer in the list, for example
                        // after removeMarkers.
                        private fun onPoiClick(marker: CBaiduMarker?) {
                            TraceUtil.write("c_map_poimark_click")
                            marker?.let {
                                markerClick.invoke(poiMarkers.indexOf(it))
                            }
                        }
                    })
                    .build()
                cardMarker.add()

                this.poiMarkers.add(cardMarker);
            }
        }
        fitPoiMarkers()
    }

    /**
     * Fits the camera to every POI marker's position; with an empty list the camera is left as it
     * is.
     */
    override fun fitPoiMarkers() {
        var eMarkersBounds: LatLngBounds? = null
        val boundsBuilder = LatLngBounds.Builder()

        poiMarkers.let { markers ->
            if (markers.isNotEmpty()) {
                for (item in markers) {
                    boundsBuilder.include(item.position)
                }
                eMarkersBounds = boundsBuilder.build()
                mGsMapView.baiduMap.setMapStatus(
                    MapStatusUpdateFactory.newLatLngBounds(
                        eMarkersBounds
                    )
                )
                val currentZoom = mGsMapView.baiduMap.mapStatus.zoom
                Log.d(
                    "gsmap ${GsBaiduMapAct::class.java.simpleName}",
                    "addMarkers后缩放级别: $currentZoom"
                )
            }
        }
    }

    /**
     * Creates the map view, sizes it to fill its parent with RelativeLayout params and inserts it
     * into rootView at index; all later map calls go through this view.
     */
    override fun addMapView(rootView: FrameLayout, index: Int) {
        mGsMapView = CBaiduMapView(this)
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        mGsMapView.layoutParams = layoutParams
        mGsMapView.mBizType = "base"
        rootView.addView(mGsMapView, index)
    }

    /**
     * Converts the Baidu-coordinate center to GCJ-02; if the conversion yields null, a fixed
     * fallback point is returned.
     */
    override fun getMapCenter(): LatLng {
        val target = mGsMapView.baiduMap.mapStatus.target
        return CoordTrans.baiduToGcj(target) ?: LatLng(31.123, 121.1256)
    }

    /**
     * Measures from the map center to the point under the screen's top-right corner and returns it
     * in km; for example, 2500 m gives 2.5. If DistanceUtil returns -1.0 or the projection throws,
     * the default of 3 km is returned.
     */
    override fun getScreenRadiusKm(): Float {
        var length = 3F
        val target = mGsMapView.baiduMap.mapStatus.target
        val screenWidth = resources.displayMetrics.widthPixels
        try {
            // 地图中心到屏幕右上角的距离
            val distance = DistanceUtil.getDistance(
                mGsMapView.baiduMap.projection.fromScreenLocation(Point(screenWidth, 0)),
                target
            )
            if (distance != -1.0) {
                length = distance.toFloat() / 1000
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.d(
                "gsmap ${GsBaiduMapAct::class.java.simpleName}",
                "获取屏幕范围失败: ${e.message}"
            )
        }
        return length
    }

    /**
     * Applies the point only when isValidCoordinate accepts it; invalid input leaves the camera
     * unchanged. With isGCj false the point is run through gcjToBaidu, and with true it is used as
     * given. The zoom is always set to 18.
     */
    override fun moveCameraTo(latitude: Double, longitude: Double, isGCj: Boolean) {
        var latLng = LatLng(latitude, longitude)
        if (isValidCoordinate(latitude, longitude)) {
            if (!isGCj) {
                latLng = CoordTrans.gcjToBaidu(latLng)
            }
            val newMapStatus = MapStatus.Builder()
                .target(latLng)
                .zoom(18.0f)
                .build()
            mGsMapView.baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(newMapStatus))
        }
    }

    /**
     * index must lie inside poiMarkers; otherwise the list access throws IndexOutOfBoundsException
     * before the try block is reached.
     */
    override fun focusMarker(index: Int) {
        if (poiMarkers.size > 0) {
            val tempMarker: CBaiduMarker = poiMarkers[index]
            if (isValidCoordinate(tempMarker.position.latitude, tempMarker.position.longitude)) {
                val screenWidth = resources.displayMetrics.widthPixels
                val statusBarHeight = StatusBarUtil.getStatusBarHeight(this)
                val screenHeight = resources.displayMetrics.heightPixels
                try {
                    // Projects the corners of the visible map area. The top edge sits at the
                    // status bar height. The bottom edge is at half the screen height when the
                    // panel is ANCHORED and at full height otherwise; on a 2000 px screen, for
                    // example, the bottom edge is y=1000 when anchored.
                    val southwest = mGsMapView.baiduMap.projection.fromScreenLocation(
                        Point(
                            0,
                            statusBarHeight
                        )
                    )
                    val northeast = mGsMapView.baiduMap.projection.fromScreenLocation(
                        Point(
                            screenWidth,
                            statusBarHeight
                        )
                    )

                    val middlePoint: LatLng
                    val hightPoint: LatLng
                    if (this.getPanelState() == SlidingUpPanelLayout.PanelState.ANCHORED) {
                        middlePoint = mGsMapView.baiduMap.projection.fromScreenLocation(
                            Point(
                                0,
                                screenHeight / 2
                            )
                        )
                        hightPoint = mGsMapView.baiduMap.projection.fromScreenLocation(
                            Point(
                                screenWidth,
                                screenHeight / 2
                            )
                        )
                    } else {
                        middlePoint = mGsMapView.baiduMap.projection.fromScreenLocation(
                            Point(
                                0,
                                screenHeight
                            )
                        )
                        hightPoint = mGsMapView.baiduMap.projection.fromScreenLocation(
                            Point(
                                screenWidth,
                                screenHeight
                            )
                        )
                    }
                    val boundsBuild = LatLngBounds.Builder()
                    boundsBuild.include(southwest)
                    boundsBuild.include(middlePoint)
                    boundsBuild.include(northeast)
                    boundsBuild.include(hightPoint)
                    // The camera moves only when the marker lies outside that area. The marker is
                    // then added to the bounds, so the animation keeps the current area in view
                    // and brings the marker in.
                    if (!boundsBuild.build().contains(tempMarker.position)) {
                        // 添加日志信息，当前要显示的点不在可视范围内
                        Log.d(
                            "gsmap ${CBaiduMarker::class.java.simpleName}",
                            "当前要显示的点不在可视范围内"
                        )
                        boundsBuild.include(tempMarker.position)
                        mGsMapView.baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(boundsBuild.build()))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        }
    }

    /**
     * Precedence is userLatLng, then guideLatLng, then the map's own location data, then
     * CTLocationUtil's last coordinate, then its cached latitude and longitude. No path converts
     * the result.
     */
    override fun getUserLatLng(): LatLng {
        val latLng1 = userLatLng
        val latLng2 = guideLatLng
        if(latLng1==null&&latLng2==null) {
            val locationData: MyLocationData? = mGsMapView.baiduMap.locationData
            var userLat = locationData?.latitude ?: (CTLocationUtil.getLastCoordinate()?.latitude ?: CTLocationUtil.getCachedLatitude())
            var userLon = locationData?.longitude ?: (CTLocationUtil.getLastCoordinate()?.longitude ?: CTLocationUtil.getCachedLongitude())
            Log.d(
                "gsmap ${GsBaiduMapAct::class.java.simpleName}",
                "获取到的用户经纬度信息3　userLat=$userLat, userLon=$userLon"
            )
            return LatLng(userLat, userLon)
        }else if(latLng1!=null) {
            Log.d(
                "gsmap ${GsBaiduMapAct::class.java.simpleName}",
                "获取到的用户经纬度信息1　$userLatLng"
            )
            return latLng1
        }else {
            Log.d(
                "gsmap ${GsBaiduMapAct::class.java.simpleName}",
                "获取到的用户经纬度信息2　攻略定位信息$guideLatLng"
            )
            return guideLatLng!!
        }
    }

    /**
     * Only an index within poiMarkers marks a marker as selected, and the other markers' states
     * are not changed here; getOrNull repeats the range check.
     */
    override fun selectMarker(index: Int, isShow: Boolean) {
        Log.d(
            "gsmap ${GsBaiduMapAct::class.java.simpleName}",
            "当前存储的MarkerList数量 ${poiMarkers.size}"
        )
        if (poiMarkers.size > 0
            && index >= 0
            && index < poiMarkers.size
        ) {
            poiMarkers.getOrNull(index)?.updateSelectedStatus(true)
        }
    }

    /**
     * Uses the same precedence as getUserLatLng but without the CTLocationUtil fallback.
     * userLatLng is returned unconverted, while guideLatLng and the map's location data are
     * converted from BD09 to GCJ-02. Without any location data the result is (0.0, 0.0).
     */
    override fun getUserGcjLatLng(): LatLng {
        val latLng1 = userLatLng
        val latLng2 = guideLatLng
        if(latLng1==null&&latLng2==null) {
            val locationData: MyLocationData? = mGsMapView.baiduMap.locationData

            val latLng = LatLng(locationData?.latitude ?: 0.0, locationData?.longitude ?: 0.0)
            Log.d("gsmap ${GsBaiduMapAct::class.java.simpleName}", "获取到的用户经纬度信息3　$latLng")
            // BD09ToGCJ02 takes longitude first and returns an array read here as [longitude,
            // latitude].
            val convertPoint =
                locationData?.let { GSCoordinateUtil.BD09ToGCJ02(it.longitude, locationData.latitude) }
            return LatLng(convertPoint?.get(1) ?: 0.0, convertPoint?.get(0) ?: 0.0)
        }else if(latLng1!=null) {
            Log.d(
                "gsmap ${GsBaiduMapAct::class.java.simpleName}",
                "获取到的用户经纬度信息1　$userLatLng"
            )
            return latLng1
        }else {
            Log.d(
                "gsmap ${GsBaiduMapAct::class.java.simpleName}",
                "获取到的用户经纬度信息2　攻略定位信息$guideLatLng"
            )
            val convertPoint = GSCoordinateUtil.BD09ToGCJ02(guideLatLng!!.longitude, guideLatLng!!.latitude)
            return LatLng(convertPoint[1], convertPoint[0])
        }
    }

    override fun onResume() {
        super.onResume()
        mGsMapView.onResume()
    }

    /**
     * The listener is registered before startLocation, so fixes from the start of locating reach
     * mListener.
     */
    override fun onStart() {
        super.onStart()
        locationService.registerLocationListener(mListener)
        locationService.locationOption = locationService.locationOption
        locationService.startLocation()
    }

    /**
     * Location updates stop before super.onStop, and the map view is paused after it.
     */
    override fun onStop() {
        locationService.unregisterLocationListener(mListener)
        locationService.stopLocation()
        super.onStop()
        mGsMapView.onPause()
    }

    /**
     * The location button and markers are removed before the map view is destroyed, and all of
     * this happens before super.onDestroy.
     */
    override fun onDestroy() {
        mapLocation?.remove()
        mGsMapView.clearMarker()
        mGsMapView.onDestroy()
        super.onDestroy()
    }
}
