/*
 * Hosts the all-in-one map screen. start() packs the entry parameters into an Intent; onCreate
 * wires the map, control bar and tracing, centres the map on the first given point and, once the
 * map has loaded, opens the first layer chosen by firstLayerType. Layers sit on
 * GSMapLayerManager's stack: back pops the top one until one remains, then closes the screen. Work
 * that needs the map waits in mapLoadedActions until onMapLoaded drains it. Entry values are read
 * back from the Intent on every access, and Long extras come back as null when absent rather than
 * as zero.
 */
package ctrip.android.destination.view.mapforall

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import ctrip.android.basebusiness.utils.CtripStatusBarUtil
import ctrip.android.destination.R
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GSSystemUtil
import ctrip.android.destination.repository.remote.models.http.AllMapDestinationRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapDistrictInfo
import ctrip.android.destination.repository.remote.models.http.AllMapDistrictListRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiCoordinateInfo
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetailRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModelForMultiPlayNormal
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModelForMultiPlayRoute
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModelForMultiVertical
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModelForMultiVerticalCityRank
import ctrip.android.destination.repository.remote.models.http.AllMapPoiListRequestModelForNearby
import ctrip.android.destination.view.base.GSBaseActivity
import ctrip.android.destination.view.mapforall.layer.GSMapLayerManager
import ctrip.android.destination.view.mapforall.layer.GSMapLayerType
import ctrip.android.destination.view.mapforall.layer.impl.GSMapLayerCity
import ctrip.android.destination.view.mapforall.layer.impl.GSMapLayerCollection
import ctrip.android.destination.view.mapforall.layer.impl.GSMapLayerDevAdd
import ctrip.android.destination.view.mapforall.layer.impl.GSMapLayerMultiDestination
import ctrip.android.destination.view.mapforall.layer.impl.GSMapLayerMultiHorizontalPlayNormal
import ctrip.android.destination.view.mapforall.layer.impl.GSMapLayerMultiHorizontalPlayRoute
import ctrip.android.destination.view.mapforall.layer.impl.GSMapLayerMultiVertical
import ctrip.android.destination.view.mapforall.layer.impl.GSMapLayerMultiVerticalCityRank
import ctrip.android.destination.view.mapforall.layer.impl.GSMapLayerNearBy
import ctrip.android.destination.view.mapforall.layer.impl.GSMapLayerSingle
import ctrip.android.destination.view.mapforall.repository.GSAllMapRepository
import ctrip.android.destination.view.mapforall.util.GSMapTraceManager
import ctrip.android.destination.view.mapforall.widget.GSAllMapControlView
import ctrip.android.location.CTLocationUtil
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.CtripUnitedMapView
import ctrip.android.map.OnMapStatusChangeListener
import ctrip.android.map.baidu.CBaiduMapView
import ctrip.base.ui.loadinglayout.CtripLoadingLayout
import ctrip.geo.convert.GeoType

/**
 * The all-in-one map (来玩地图): a map with a stack of layers over it. The entry's mode (with its
 * source, rank and route) picks the first layer: cities, destinations, a ranking, the collection,
 * the places near a POI, a single POI, a play route or the play list. The layers ask this screen
 * for the map, the repository and the controls through GSAllMapContract.View.
 */
class GSAllMapActivity : GSBaseActivity(), GSAllMapContract.View {

    companion object {
        private const val TAG = "[allmap]"
        /**
         * 300 ms: the toolbar slide time, and also the value getRequestTimestamp returns.
         */
        private const val ANIMATION_DURATION = 300L
        /**
         * The zoom getMapRadius uses when the entry gives no optsinglezoomlevel.
         */
        private const val DEFAULT_ZOOM_LEVEL = 15.0

        /**
         * The Intent keys that start() writes and the getters below read back; each matches
         * start()'s parameter name.
         */
        const val EXTRA_MODE = "mode"
        const val EXTRA_SOURCE = "source"
        const val EXTRA_CENTER_LAT_LONS = "centerlatlons"
        const val EXTRA_DISTRICT_ID = "districtId"
        const val EXTRA_KEYWORD = "keyword"
        const val EXTRA_SINGLE_ZOOM_LEVEL = "optsinglezoomlevel"
        const val EXTRA_COLLECTION_ID = "collectionId"
        const val EXTRA_RANK_ID = "rankId"
        const val EXTRA_RANK_SERIES_LABEL_ID = "rankSeriesLabelId"
        const val EXTRA_POI_ID = "poiId"
        const val EXTRA_POI_TYPE = "poiType"
        const val EXTRA_ORDER_TYPE = "orderType"
        const val EXTRA_ROUTE_ID = "routeId"
        const val EXTRA_TAB_TYPE = "tabType"
        const val EXTRA_SUB_TAB_TYPE = "subTabType"
        const val EXTRA_ANCHOR_ID = "anchorId"
        const val EXTRA_BRANCH_ID = "branchId"
        const val EXTRA_SHOW_CLOSE = "showClose"

        /**
         * Only non-null Long, Double and Int values are put, so longExtra can tell an absent id
         * from 0; String values are put even when null, and getStringExtra reads those back as
         * null.
         */
        @JvmStatic
        fun start(
            activity: Activity?,
            mode: String? = null,
            source: String? = null,
            centerlatlons: String? = null,
            districtId: Long? = null,
            keyword: String? = null,
            optsinglezoomlevel: Double? = null,
            collectionId: Long? = null,
            rankId: Long? = null,
            rankSeriesLabelId: String? = null,
            poiId: Long? = null,
            poiType: String? = null,
            orderType: String? = null,
            routeId: String? = null,
            tabType: String? = null,
            subTabType: String? = null,
            anchorId: String? = null,
            branchId: Long? = null,
            showClose: Int? = null,
        ) {
            // With no Activity the call is dropped without a word.
            activity ?: return
            val intent = Intent(activity, GSAllMapActivity::class.java).apply {
                putExtra(EXTRA_MODE, mode)
                putExtra(EXTRA_SOURCE, source)
                putExtra(EXTRA_CENTER_LAT_LONS, centerlatlons)
                districtId?.let { putExtra(EXTRA_DISTRICT_ID, it) }
                putExtra(EXTRA_KEYWORD, keyword)
                optsinglezoomlevel?.let { putExtra(EXTRA_SINGLE_ZOOM_LEVEL, it) }
                collectionId?.let { putExtra(EXTRA_COLLECTION_ID, it) }
                rankId?.let { putExtra(EXTRA_RANK_ID, it) }
                putExtra(EXTRA_RANK_SERIES_LABEL_ID, rankSeriesLabelId)
                poiId?.let { putExtra(EXTRA_POI_ID, it) }
                putExtra(EXTRA_POI_TYPE, poiType)
                putExtra(EXTRA_ORDER_TYPE, orderType)
                putExtra(EXTRA_ROUTE_ID, routeId)
                putExtra(EXTRA_TAB_TYPE, tabType)
                putExtra(EXTRA_SUB_TAB_TYPE, subTabType)
                putExtra(EXTRA_ANCHOR_ID, anchorId)
                branchId?.let { putExtra(EXTRA_BRANCH_ID, it) }
                showClose?.let { putExtra(EXTRA_SHOW_CLOSE, it) }
            }
            // Posting to the main looper hands the launch to a later turn of the main thread,
            // whatever thread start() was called on.
            Handler(Looper.getMainLooper()).post(StartActivityRunnable(activity, intent))
        }

        /**
         * The first layer for an entry: "single" a POI, "nearby" the places around a POI,
         * "collection" (mode or source) the user's collection, "city" the cities, "dev_add" the
         * developer's points, "destination" the destination's areas; "multi" a ranking when a rank
         * or the "city_rank" source is given, a play route when a route is given, the play list for "sight_play" and the
         * vertical list otherwise. Any other mode opens the destination.
         */
        @JvmStatic
        fun firstLayerType(mode: String?, source: String?, rankId: Long?, routeId: String?): GSMapLayerType = when {
            // The first matching branch wins. For example, mode "single" with source "collection"
            // opens SINGLE, and mode "multi" with rankId 7 and routeId "r1" opens the city
            // ranking, not the route.
            mode == "single" -> GSMapLayerType.SINGLE
            mode == "nearby" -> GSMapLayerType.NEARBY_MULTI_V2
            mode == "collection" || source == "collection" -> GSMapLayerType.COLLECTION
            mode == "city" -> GSMapLayerType.CITY
            mode == "dev_add" -> GSMapLayerType.DEV_ADD
            // A rankId of 0 still picks the ranking, because only null is tested here.
            mode == "multi" && (rankId != null || source == "city_rank") -> GSMapLayerType.MULTI_VERTICAL_CITY_RANK
            // A blank routeId such as "  " does not count as a route.
            mode == "multi" && !routeId.isNullOrBlank() -> GSMapLayerType.MULTI_HORIZONTAL_PLAY_ROUTE
            mode == "multi" && source == "sight_play" -> GSMapLayerType.MULTI_HORIZONTAL_PLAY_NORMAL
            mode == "multi" -> GSMapLayerType.MULTI_VERTICAL
            else -> GSMapLayerType.MULTI_DESTINATION
        }

        /**
         * "lat-lng-type-n" points ("31.14-121.67-g-0"), separated by "," or ";"; the type letter is
         * b (BD-09), w (WGS-84) or g (GCJ-02, also when missing). Malformed points are skipped.
         */
        @JvmStatic
        fun parseLatLngs(centerlatlons: String?): ArrayList<CtripMapLatLng> {
            // A null string gives an empty list, which makes onCreate skip centring and the nearby
            // layer get no centre.
            val points = ArrayList<CtripMapLatLng>()
            centerlatlons?.split(',', ';')?.forEach { point ->
                val parts = point.trim().split(Regex("(?<=[^-])-"))
                // A fourth part, such as the trailing "0", is never read; an empty or non-numeric
                // coordinate drops the whole point.
                val lat = parts.getOrNull(0)?.toDoubleOrNull()
                val lng = parts.getOrNull(1)?.toDoubleOrNull()
                if (lat != null && lng != null) {
                    // Case is ignored, so "B" means BD-09; any letter other than b or w falls back
                    // to GCJ-02.
                    val type = when (parts.getOrNull(2)?.lowercase()) {
                        "b" -> GeoType.BD09
                        "w" -> GeoType.WGS84
                        else -> GeoType.GCJ02
                    }
                    points.add(CtripMapLatLng(type, lat, lng))
                }
            }
            return points
        }
    }

    /**
     * Holds the layer stack that back navigation pops; the trace manager is built over this same
     * instance.
     */
    private val layerManager = GSMapLayerManager()
    /**
     * Created on first use, when a layer first asks getRepository.
     */
    private val repository by lazy { GSAllMapRepository(this) }
    override val traceManager: GSMapTraceManager by lazy { GSMapTraceManager(layerManager) }

    private lateinit var mapView: CtripUnitedMapView
    private lateinit var mapContainer: FrameLayout
    private lateinit var controlView: GSAllMapControlView
    private lateinit var toolbarView: View
    private lateinit var loadingView: CtripLoadingLayout

    /**
     * Actions waiting for the map: runWhenMapLoaded adds to it while the map is not loaded, and
     * onMapLoaded empties it.
     */
    private val mapLoadedActions = mutableListOf<() -> Unit>()
    private var districtSelectedCallback: ((AllMapDistrictInfo) -> Unit)? = null
    private var tipDialog: Dialog? = null
    private var backListener: (() -> Unit)? = null

    /** Screen plus status bar: the most the control bar's bottom margin can take. */
    private val screenHeight: Int by lazy { GSSystemUtil.getScreenHeight() + GSSystemUtil.getStatusBarHeight() }

    /**
     * Read from the current Intent on every access rather than cached.
     */
    private val mode get() = intent.getStringExtra(EXTRA_MODE)
    private val entrySource get() = intent.getStringExtra(EXTRA_SOURCE)
    /**
     * hasExtra separates an absent extra, which gives null, from a passed 0L, which gives 0.
     */
    private fun longExtra(name: String): Long? = if (intent.hasExtra(name)) intent.getLongExtra(name, 0L) else null

    private val mapStatusLogger = object : OnMapStatusChangeListener {
        override fun onMapLoaded() {
            GSLogUtil.w(TAG, "onMapLoaded thread=" + Thread.currentThread().name)
            // Copying and clearing before running means an action that calls runWhenMapLoaded does
            // not change the list being iterated, and each queued action runs once, in the order
            // it was queued.
            val actions = mapLoadedActions.toList()
            mapLoadedActions.clear()
            actions.forEach { it() }
        }

        override fun onMapLoadFailed() {
            GSLogUtil.e(TAG, "onMapLoadFailed")
        }

        override fun onMapCenterChange(center: CtripMapLatLng) {
            GSLogUtil.w(TAG, "onMapCenterChange center=$center, thread=${Thread.currentThread().name}")
        }

        override fun onZoomChange(zoom: Double) {
            GSLogUtil.w(TAG, "onZoomChange zoom=$zoom, thread=${Thread.currentThread().name}")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.gs_allmap_activity)
        if (CtripStatusBarUtil.isTransparentStatusBarSupported()) {
            CtripStatusBarUtil.setTransparentForWindow(this)
        }
        mapView = findViewById(R.id.gs_allmap_map_view)
        mapContainer = findViewById(R.id.gs_allmap_layer_container)
        controlView = findViewById(R.id.gs_allmap_control_view)
        toolbarView = findViewById(R.id.gs_allmap_toolbar)
        loadingView = findViewById(R.id.gs_allmap_loading)
        findViewById<View>(R.id.gs_allmap_back).setOnClickListener { onBackPressed() }

        // Registered before runWhenMapLoaded below, so the first-layer action queued there is run
        // by this listener's onMapLoaded.
        mapView.addOnMapStatusChangeListener(mapStatusLogger)
        controlView.setViewAskRoadCard(false) { navigateView() }
        controlView.setLocationButton {
            // Waits for the map to load before moving to the user's position; a null mapLocation
            // does nothing.
            showMapWithCallback(true) { it.mapLocation?.performMyLocation() }
        }
        // The last city's destinationID is passed only when it parses as a Long; otherwise null is
        // passed.
        traceManager.startTrace(mode ?: "", entrySource, getDistrictId(), CTLocationUtil.getLastCity()?.destinationID?.toLongOrNull())

        val points = getMapLatLngs()
        if (points.isNotEmpty()) {
            // Only the first point centres the map, at getMapRadius's zoom (the entry's level, or
            // 15); with no points the map keeps its own starting view.
            mapView.setMapCenterWithZoomLevel(points[0], getMapRadius(), false)
        }
        // The first layer opens only after the map has loaded, and immediately if it already has.
        runWhenMapLoaded { openFirstLayer() }
    }

    private fun openFirstLayer() {
        val districtId = getDistrictId()
        val poiId = longExtra(EXTRA_POI_ID)
        val rankId = longExtra(EXTRA_RANK_ID)
        val routeId = intent.getStringExtra(EXTRA_ROUTE_ID)
        val poiType = intent.getStringExtra(EXTRA_POI_TYPE)
        val showClose = if (intent.hasExtra(EXTRA_SHOW_CLOSE)) intent.getIntExtra(EXTRA_SHOW_CLOSE, 0) else null
        val layerType = firstLayerType(mode, entrySource, rankId, routeId)
        GSLogUtil.w(TAG, "openFirstLayer mode=$mode, source=$entrySource, layer=$layerType")
        when (layerType) {
            // Absent rank and branch ids become 0 for the detail request, while an absent poiId
            // stays null.
            GSMapLayerType.SINGLE -> GSMapLayerSingle.goTo(this,
                AllMapPoiDetailRequestModel(source = entrySource, districtId = districtId, poiId = poiId, rankId = rankId ?: 0,
                    branchId = longExtra(EXTRA_BRANCH_ID) ?: 0, poiType = poiType), isFromSchema = true)
            // The nearby request is centred on the entry's first point, sent with its coordinate
            // type's name; with no points it gets null, and an absent poiId becomes 0.
            GSMapLayerType.NEARBY_MULTI_V2 -> GSMapLayerNearBy.show(this,
                AllMapPoiListRequestModelForNearby(entrySource, districtId, poiType ?: "", poiId ?: 0L,
                    getMapLatLngs().firstOrNull()?.let { AllMapPoiCoordinateInfo(it.coordinateType.name, it.latitude, it.longitude) },
                    null, null), null, showClose)
            GSMapLayerType.COLLECTION -> layerManager.pushLayer(
                GSMapLayerCollection(this, AllMapDestinationRequestModel(entrySource, districtId), null, showClose))
            GSMapLayerType.CITY -> layerManager.pushLayer(
                GSMapLayerCity(this, AllMapDistrictListRequestModel(entrySource, longExtra(EXTRA_COLLECTION_ID)), null))
            GSMapLayerType.DEV_ADD -> GSMapLayerDevAdd.install(this)
            GSMapLayerType.MULTI_VERTICAL_CITY_RANK -> GSMapLayerMultiVerticalCityRank.show(this,
                AllMapPoiListRequestModelForMultiVerticalCityRank(entrySource, districtId, rankId,
                    intent.getStringExtra(EXTRA_RANK_SERIES_LABEL_ID)), null)
            GSMapLayerType.MULTI_HORIZONTAL_PLAY_ROUTE -> GSMapLayerMultiHorizontalPlayRoute.show(this,
                AllMapPoiListRequestModelForMultiPlayRoute(entrySource, districtId, poiId, routeId), null)
            GSMapLayerType.MULTI_HORIZONTAL_PLAY_NORMAL -> GSMapLayerMultiHorizontalPlayNormal.start(this,
                AllMapPoiListRequestModelForMultiPlayNormal(entrySource, districtId, poiId), null)
            GSMapLayerType.MULTI_VERTICAL -> GSMapLayerMultiVertical.show(this,
                AllMapPoiListRequestModelForMultiVertical(entrySource, districtId, intent.getStringExtra(EXTRA_ORDER_TYPE)), null)
            else -> GSMapLayerMultiDestination.show(this, AllMapDestinationRequestModel(entrySource, districtId), null)
        }
    }

    /**
     * backListener runs on every back press, before the choice below between popping a layer and
     * closing.
     */
    override fun onBackPressed() {
        backListener?.invoke()
        // A layer over another one goes back to it; the last layer closes the map.
        if (layerManager.layerStack.size > 1) {
            layerManager.popLayer()
        } else {
            super.onBackPressed()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While more than one layer is stacked, the back key is handled here, and returning true
        // keeps onBackPressed from also running, so backListener fires once per press. With one
        // layer the key falls through to super, and onBackPressed then closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && layerManager.layerStack.size > 1) {
            backListener?.invoke()
            layerManager.popLayer()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /** Asking the way (the control bar's card) reaches its service only on the FAT/UAT networks. */
    private fun navigateView() {
        GSLogUtil.e(TAG, "限定网络类型-只有 FAT/UAT 网络环境 可以成功调用")
    }

    override fun onDestroy() {
        // The tip dialog is dismissed first so its window does not outlive the Activity; only the
        // screen's own logger listener is removed here.
        tipDialog?.dismiss()
        mapView.removeOnMapStatusChangeListener(mapStatusLogger)
        layerManager.clearLayerStack()
        super.onDestroy()
    }

    // ---------- GSMVPContract.View ----------

    override fun context() = this

    override fun loadingLayout(): CtripLoadingLayout? = loadingView

    // ---------- GSAllMapContract.View ----------

    override fun getRepository(): GSAllMapContract.Repository = repository

    override fun getKeyword(): String? = intent.getStringExtra(EXTRA_KEYWORD)

    override fun getPoiId(): String? = longExtra(EXTRA_POI_ID)?.toString()

    /** The entry's source ("destination" for the destination page). */
    override fun getDestinationId(): String? = entrySource

    override fun getSource(): String? = entrySource

    override fun getDistrictId(): Long? = longExtra(EXTRA_DISTRICT_ID)

    override fun getMapLatLngs(): ArrayList<CtripMapLatLng> = parseLatLngs(intent.getStringExtra(EXTRA_CENTER_LAT_LONS))

    override fun getRequestTimestamp(): Long = ANIMATION_DURATION

    override fun getActivity(): FragmentActivity = this

    /**
     * Posting to the map view's queue runs the action after the work already queued on the main
     * thread; a null action is ignored.
     */
    override fun runWhenMapIdle(action: (() -> Unit)?) {
        action ?: return
        mapView.post { action() }
    }

    /**
     * Runs the action at once when the map is loaded, and otherwise queues it in mapLoadedActions;
     * a null action is ignored.
     */
    override fun runWhenMapLoaded(action: (() -> Unit)?) {
        action ?: return
        if (mapView.isMapLoaded) action() else mapLoadedActions.add(action)
    }

    override fun setMapZoomLevel(level: Int) {
        mapView.setZoomLevel(level.toDouble())
    }

    /** The control bar's visibility (View.VISIBLE or View.GONE), faded over the duration. */
    override fun zoomToLevel(level: Int, duration: Long, callback: () -> Unit) {
        // Only View.VISIBLE fades in; any other value, for example View.GONE, fades to alpha 0 and
        // then becomes the visibility.
        val show = level == View.VISIBLE
        // Cancelling the running fade stops its end action, so an earlier call's visibility and
        // callback do not land after this call.
        controlView.animate().cancel()
        if (show) {
            // The view is made visible before fading in, because a GONE view would show no fade.
            controlView.visibility = View.VISIBLE
        }
        controlView.animate().alpha(if (show) 1f else 0f).setDuration(duration).withEndAction {
            controlView.visibility = level
            callback()
        }.start()
    }

    override fun setOnMapLatLngClick(listener: (CtripMapLatLng) -> Unit) {
        mapView.setOnMapClickListener { listener(it) }
    }

    override fun getMapView(): CtripUnitedMapView = mapView

    override fun getFastestUserLocation(needCheckLocationPermission: Boolean, callback: (CtripMapLatLng) -> Unit) {
        // Falls back to the map centre when no user location is known. The permission flag is only
        // logged, and the callback runs at once on the calling thread.
        val location = mapView.mapLocation.userLocation ?: mapView.mapCenter
        GSLogUtil.w(TAG, "getFastestUserLocation end needCheckLocationPermission=${needCheckLocationPermission}, ${location.latitude},${location.longitude},${location.coordinateType?.name}")
        callback.invoke(location)
    }

    override fun addMapStatusListener(listener: OnMapStatusChangeListener) {
        mapView.addOnMapStatusChangeListener(listener)
    }

    override fun removeMapStatusListener(listener: OnMapStatusChangeListener) {
        mapView.removeOnMapStatusChangeListener(listener)
    }

    /**
     * Truncates the zoom: 15.8 gives 15.
     */
    override fun getMapZoomLevel(): Int = mapView.zoomLevel.toInt()

    override fun setOnMapCenterChanged(listener: (CtripMapLatLng) -> Unit) {
        // Each call registers one more listener, and onDestroy does not remove it; the interface's
        // other callbacks keep their defaults.
        mapView.addOnMapStatusChangeListener(object : OnMapStatusChangeListener {
            override fun onMapCenterChange(center: CtripMapLatLng) = listener(center)
        })
    }

    /** The zoom level a single point is shown at (the entry's optsinglezoomlevel, or 15). */
    override fun getMapRadius(): Double =
        if (intent.hasExtra(EXTRA_SINGLE_ZOOM_LEVEL)) intent.getDoubleExtra(EXTRA_SINGLE_ZOOM_LEVEL, DEFAULT_ZOOM_LEVEL) else DEFAULT_ZOOM_LEVEL

    override fun getLayerManager(): GSMapLayerManager = layerManager

    /** Lifts the control bar by the given bottom margin (px), so it stays above the layer. */
    override fun setMapMode(mode: Int, callback: () -> Unit) {
        val params = controlView.layoutParams as ViewGroup.MarginLayoutParams
        // Clamped to 0..screenHeight: -20 gives 0, and 5000 on a 2400 px screen-plus-bar gives
        // 2400.
        params.bottomMargin = mode.coerceIn(0, screenHeight)
        // Assigning the params again makes the view lay itself out with the new margin.
        controlView.layoutParams = params
        callback()
    }

    override fun setMapFullScreen(enable: Boolean, callback: (() -> Unit)?) {
        // Full screen hides both the toolbar and the control bar; leaving full screen shows them
        // again.
        setToolbarVisible(!enable)
        setControlVisible(!enable)
        callback?.invoke()
    }

    override fun onDistrictSelected(callback: (AllMapDistrictInfo) -> Unit) {
        // Keeps only the latest callback; each call replaces the previous one.
        districtSelectedCallback = callback
    }

    override fun enableBtnSearchSchedule(enable: Boolean, callback: (() -> Unit)?) {
        controlView.setQueryButtonVisibility(enable)
        callback?.invoke()
    }

    override fun setLoadingVisible(visible: Boolean) {
        // The progress and the visibility change together, so hiding also stops the progress.
        if (visible) loadingView.showProcess() else loadingView.removeProcess()
        loadingView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun refreshMap() {
        mapView.notifyLayerShown()
    }

    override fun clearMapOverlays() {
        mapView.clearMapOverlays()
    }

    override fun createTextView(icon: Boolean, init: (TextView) -> Unit): TextView =
        TextView(this).apply {
            if (icon) {
                // Puts 4 px between the drawable and the text; this is set before init, so init
                // can override it.
                setCompoundDrawablePadding(4)
            }
            init(this)
        }

    /** Every caller asks for the retry tip; the flag picks its text (true: the reply was empty, false: it failed). */
    override fun showTipDialog(show: Boolean, onConfirm: (() -> Unit)?, onCancel: (() -> Unit)?) {
        // A dialog still open from an earlier call is dismissed, so at most one tip shows at a
        // time.
        tipDialog?.dismiss()
        tipDialog = null
        val container = layoutInflater.inflate(R.layout.gs_allmap_tip_dialog, null)
        val dialog = Dialog(this)
        dialog.setContentView(container)
        // The cast throws if that view is not a TextView.
        val tipTextView = container.findViewById<View>(1091043895) as TextView
        tipTextView.text = getString(if (show) R.string.gs_allmap_tip_text else R.string.gs_allmap_tip_failure)
        // Each button's listener gets the dialog and its own callback; either callback may be
        // null.
        container.findViewById<View>(R.id.gs_allmap_tip_confirm).setOnClickListener(DismissDialogWithCallbackClickListener(dialog, onConfirm))
        container.findViewById<View>(R.id.gs_allmap_tip_cancel).setOnClickListener(DismissDialogClickListener(dialog, onCancel))
        dialog.show()
        // Kept so that the next call and onDestroy can dismiss it.
        tipDialog = dialog
    }

    override fun setLoadingState(enable: Boolean, callback: (() -> Unit)?) {
        controlView.setRefreshVisibility(enable)
        // Turning loading off also clears the refresh click handler.
        controlView.setRefreshButton(if (enable) callback else null)
    }

    override fun setRefreshButtonVisible(isVisible: Boolean) {
        controlView.setRefreshVisibility(isVisible)
    }

    override fun setRefreshButtonEnabled(enable: Boolean) {
        // If the control view holds no view with that id, nothing changes.
        controlView.findViewById<View>(R.id.ll_dest_tab_map_control_refresh)?.isEnabled = enable
    }

    override fun configureMapView(showLocation: Boolean, onLocationClick: () -> Unit) {
        controlView.setLocationVisibility(showLocation)
        // This replaces the location handler set in onCreate, which moved the map to the user.
        controlView.setLocationButton(onLocationClick)
    }

    override fun showLoadFailure(show: Boolean, retry: () -> Unit) {
        if (show) {
            loadingView.visibility = View.VISIBLE
            loadingView.showNoDataError()
            // The retry action runs from the loading layout's refresh click; hiding drops both the
            // progress and the view.
            loadingView.setRefreashClickListener { retry() }
        } else {
            loadingView.removeProcess()
            loadingView.visibility = View.GONE
        }
    }

    override fun setControlVisible(isVisible: Boolean) {
        controlView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Only a Baidu-backed map view has its compass changed; with any other map the call has no
     * effect.
     */
    override fun setCompassVisible(isVisible: Boolean) {
        (mapView.mapView as? CBaiduMapView)?.baiduMap?.uiSettings?.isCompassEnabled = isVisible
    }

    override fun setTrafficVisible(isVisible: Boolean) {
        mapView.setTrafficEnabled(isVisible)
    }

    override fun setToolbarVisible(isVisible: Boolean) {
        toolbarView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun getControlView(): GSAllMapControlView = controlView

    override fun getMapContainer(): FrameLayout = mapContainer

    override fun setSearchButtonEnabled(isVisible: Boolean) {
        controlView.setSearchAreaVisibility(isVisible)
    }

    override fun setPanelVisible(isVisible: Boolean, callback: () -> Unit) {
        // Hides the whole layer container; the callback runs right away, not after a layout pass.
        mapContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
        callback()
    }

    override fun setListModeEnabled(enable: Boolean, callback: (() -> Unit)?) {
        controlView.setListModeVisibility(enable)
        callback?.invoke()
    }

    override fun showMapWithCallback(isAvailable: Boolean, callback: (CtripUnitedMapView) -> Unit) {
        // With false the callback is never called.
        if (isAvailable) {
            runWhenMapLoaded { callback(mapView) }
        }
    }

    override fun setOnBackListener(listener: (() -> Unit)?) {
        backListener = listener
    }

    override fun setExpanded(expanded: Boolean) {
        // The running slide is cancelled first, so the newest call decides where the toolbar ends
        // up.
        toolbarView.animate().cancel()
        // Collapsing slides the toolbar up by its own height; before the first layout that height
        // is 0, so the toolbar does not move.
        toolbarView.animate().translationY(if (expanded) 0f else -toolbarView.height.toFloat())
            .setDuration(ANIMATION_DURATION).start()
    }
}
