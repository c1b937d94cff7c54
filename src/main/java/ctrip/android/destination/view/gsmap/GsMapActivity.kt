/*
 * onCreate reads the entity, lets the subclass add its map, builds the panel content (status line,
 * optional tabs, one list) with one adapter per kind, and starts the request only once the map has
 * loaded. Replies come back through handleMapResponse or the adapters, filling markerMap and
 * detailMarkerMap; currentType then decides which adapter the list shows and which icon markers
 * are drawn. A tap on a list row or a marker goes through onMarkerSelected, which keeps the list
 * selection, the marker and the camera in step. The abstract functions are the map and panel
 * operations each subclass provides.
 */
package ctrip.android.destination.view.gsmap

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.model.LatLng
import ctrip.android.destination.repository.remote.old.business.districtEx.DistrictPoiSearchForMapResponse
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictPoiSearchForMapItemModel
import ctrip.android.destination.view.gsmap.adapter.GsMapAdapter
import ctrip.android.destination.view.gsmap.bean.GsMainDetailMarkerParam
import ctrip.android.destination.view.gsmap.bean.GsMapEntity
import ctrip.android.destination.view.gsmap.extentions.getFoodType
import ctrip.android.destination.view.gsmap.extentions.getHotelType
import ctrip.android.destination.view.gsmap.extentions.getScenicType
import ctrip.android.destination.view.gsmap.extentions.getShoppingType
import ctrip.android.destination.view.gsmap.extentions.navigateWithDialog
import ctrip.android.destination.view.gsmap.extentions.toMarkerIconType
import ctrip.android.destination.view.gsmap.request.gatherRequest
import ctrip.android.destination.view.gsmap.request.jumpToPoiDetail
import ctrip.android.destination.view.gsmap.request.requestMapData
import ctrip.android.destination.view.gsmap.utils.GSMapUtil
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.CtripMapMarkerModel
import ctrip.android.map.CtripMapNavBarView
import ctrip.android.map.CtripMapToolBarView
import ctrip.android.map.slidingPanel.SlidingUpPanelLayout
import ctrip.geo.convert.GeoType
import java.util.Locale

/**
 * The gsmap POI map: a map (Baidu at home, Google abroad: the subclasses) with a sliding card panel
 * that lists places. Its configuration ([GsMapEntity.mapConfigType], preset by the action that opens
 * it) picks the form: "singleList" (gather) asks for the given places only and lists them in one list;
 * "list" (list, destination, nearby and list-detail configurations) asks for the centre's places and
 * the places around them by kind, one list per kind under tabs, the centre places as card markers.
 * Written from its callers (the two actions, the request functions, the adapter and the subclasses).
 */
abstract class GsMapActivity : FragmentActivity() {

    /** The search parameters the gather request sends: the entity's, plus the search area. */
    class SearchParams(
        @JvmField var googleLat: Double,
        @JvmField var googleLon: Double,
        @JvmField var aboutArea: String,
        @JvmField var districtId: Long,
        @JvmField var poiIds: String,
        @JvmField var currentPOIIds: String
    )

    /**
     * Every other member reads it, so it must be set before they run; onCreate does this first.
     */
    lateinit var mInitData: GsMapEntity

    /** One list adapter per kind of place (one only in the single-list form). */
    val adapterMap = linkedMapOf<Int, GsMapAdapter>()

    /** The icon markers of each kind, drawn for the kind on show. */
    val markerMap = linkedMapOf<Int, MutableList<CtripMapMarkerModel>>()

    /** The centre places of each kind: an icon marker with its card. */
    val detailMarkerMap = linkedMapOf<Int, ArrayList<GsMainDetailMarkerParam>>()

    /** The card markers drawn for the centre places (the same map as [detailMarkerMap]). */
    val mapCallbacks: MutableMap<Int, ArrayList<GsMainDetailMarkerParam>> get() = detailMarkerMap

    /**
     * The kind now listed; it picks the adapter, the tab and the icon markers drawn.
     */
    private var currentType = 0
    /**
     * True until the first updateListState call.
     */
    private var firstRequest = true
    /**
     * The last state asked for through setPanelState; ANCHORED until onCreate sets one.
     */
    private var panelState = SlidingUpPanelLayout.PanelState.ANCHORED
    private lateinit var listView: RecyclerView
    private lateinit var statusView: TextView
    private val tabs = linkedMapOf<Int, TextView>()

    /**
     * Built anew on each read, so it follows the entity; the search area is always the fixed
     * "3.0".
     */
    val searchParams: SearchParams
        get() = SearchParams(mInitData.googleLat, mInitData.googleLon, "3.0", mInitData.districtId, mInitData.poiIds, mInitData.currentPOIIds)

    /** The user's place in GCJ-02, where the search measures distances from. */
    val currentLatLng: CtripMapLatLng
        get() = getUserGcjLatLng().let { CtripMapLatLng(GeoType.GCJ02, it.latitude, it.longitude) }

    val userLocation: CtripMapLatLng get() = currentLatLng

    /** The district the map shows. */
    val districtInfo: GsMapEntity get() = mInitData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra yields a default entity rather than a crash.
        mInitData = intent.getParcelableExtra("data") ?: GsMapEntity()
        val root = FrameLayout(this)
        setContentView(root)
        // The map goes in first: the panel and camera calls below are forwarded to the subclass's
        // map view.
        addMapView(root, 0)
        currentType = mInitData.poiType

        val content = LinearLayout(this)
        content.orientation = LinearLayout.VERTICAL
        statusView = TextView(this)
        statusView.visibility = View.GONE
        content.addView(statusView)
        // The single-list form lists only the entity's own kind; every other form lists the four
        // kinds in this order, which is also the tab order.
        val kinds = if (mInitData.showMode.lowercase(Locale.getDefault()) == "singlelist") listOf(mInitData.poiType)
        else listOf(getScenicType(), getFoodType(), getHotelType(), getShoppingType())
        // Tabs need showTab and more than one kind, so the single-list form never has them.
        if (mInitData.showTab && kinds.size > 1) {
            val tabBar = LinearLayout(this)
            for (kind in kinds) {
                val tab = TextView(this)
                tab.text = tabName(kind)
                tab.setOnClickListener { selectTab(kind) }
                tabs[kind] = tab
                tabBar.addView(tab)
            }
            content.addView(tabBar)
        }
        for (kind in kinds) {
            // One adapter per kind, all sharing the row-click and navigate handlers; navigation
            // measures from the user's position at tap time.
            adapterMap[kind] = GsMapAdapter(
                mInitData.showCollectionBtn, mInitData.showPriceTv, this, mutableListOf(),
                { position, data -> onListItemClick(position, data) },
                { data -> navigateWithDialog(this, mInitData.isPOIOversea, getUserLatLng(), data.latitude, data.longitude) },
                drawableCollectionDft = ColorDrawable(Color.LTGRAY),
                drawableCollectionSelected = ColorDrawable(Color.YELLOW)
            )
        }
        listView = RecyclerView(this)
        listView.layoutManager = LinearLayoutManager(this)
        content.addView(listView)
        // A poiType outside the listed kinds falls back to the first, e.g. the scenic kind in the
        // four-kind form.
        if (!kinds.contains(currentType)) currentType = kinds[0]
        listView.adapter = adapterMap[currentType]
        setPanelContentView(content)
        setPanelScrollableView(listView)
        if (mInitData.showTextDiscover.isNotEmpty()) setPanelHeadText(mInitData.showTextDiscover)
        if (mInitData.showLocateButton) initLocationView()
        // "shrink" collapses the panel, "expand" expands it, and any other value, case aside,
        // anchors it.
        setPanelState(
            when (mInitData.showListHeight.lowercase(Locale.getDefault())) {
                "shrink" -> SlidingUpPanelLayout.PanelState.COLLAPSED
                "expand" -> SlidingUpPanelLayout.PanelState.EXPANDED
                else -> SlidingUpPanelLayout.PanelState.ANCHORED
            }
        )
        // Checked after the height, so "never" hides the panel whatever showListHeight says.
        if (mInitData.showMode.lowercase(Locale.getDefault()) == "never") setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN)
        // The starting point is passed with isGCj false.
        moveCameraTo(mInitData.googleLat, mInitData.googleLon, false)
        // The first request starts only once the map reports it has loaded.
        setMapLoadedCallback { startRequest() }
    }

    /** Gather: only the given places, in one list; the other forms ask for the centre and its surroundings. */
    protected open fun startRequest() {
        if (mInitData.showMode.lowercase(Locale.getDefault()) == "singlelist") {
            // The gather request is handed the current kind's adapter to fill.
            adapterMap[currentType]?.let { gatherRequest(this, it) }
        } else {
            requestMapData(this)
        }
    }

    /**
     * Kinds are compared with the type getters; anything not food, hotel or shopping, the scenic
     * kind included, gets the last label.
     */
    private fun tabName(kind: Int): String = when (kind) {
        getFoodType() -> "美食"
        getHotelType() -> "酒店"
        getShoppingType() -> "购物"
        else -> "景点"
    }

    private fun selectTab(kind: Int) {
        // Tapping the shown tab does nothing; otherwise the list adapter, tab highlight and drawn
        // markers all switch to the new kind.
        if (kind == currentType) return
        currentType = kind
        listView.adapter = adapterMap[kind]
        for ((k, tab) in tabs) tab.isSelected = k == kind
        refreshMarkers()
    }

    private fun onListItemClick(position: Int, data: DistrictPoiSearchForMapItemModel) {
        // The row is selected in the list and the map before the detail page opens.
        onMarkerSelected(position, "list item")
        jumpToPoiDetail(false, this, position, data)
    }

    /** The kind now listed, for the key "mapDataOneType" (the one-kind page that load-more extends). */
    fun getPoiTypeByKey(key: String): Int = currentType

    fun isFirstRequest(): Boolean = firstRequest

    fun showLoading() = showLoadingView()

    fun hideLoading() = hideLoadingView()

    /**
     * Loading and error share statusView, each replacing the other's text.
     */
    fun showLoadingView() {
        statusView.text = "加载中..."
        statusView.visibility = View.VISIBLE
    }

    fun hideLoadingView() {
        statusView.visibility = View.GONE
    }

    fun showErrorView() {
        statusView.text = "加载失败"
        statusView.visibility = View.VISIBLE
    }

    /** After a reply: the first request is over; the list shows where there is something to show. */
    fun updateListState(showEmpty: Boolean = true) {
        // Marks the first request over even when the reply was empty.
        firstRequest = false
        // By default the list stays visible even when empty; with showEmpty false an empty or
        // missing adapter hides it, e.g. 0 rows gives GONE, 3 rows VISIBLE.
        listView.visibility = if (showEmpty || (adapterMap[currentType]?.itemCount ?: 0) > 0) View.VISIBLE else View.GONE
    }

    /**
     * The reply of the first search: the centre places become card markers, the places around them
     * fill the list of their kind and its icon markers. Returns the ids that later pages must skip:
     * those already drawn and those just received.
     */
    fun handleMapResponse(response: DistrictPoiSearchForMapResponse?, isFirst: Boolean): String {
        // Both maps are cleared first, so with a null reply the calls at the end draw no new
        // markers and only remove the old ones.
        detailMarkerMap.clear()
        markerMap.clear()
        // Each id is appended after a comma, e.g. "12" then items 5 and 7 give "12,5,7".
        val ids = StringBuilder(mInitData.currentPOIIds)
        response?.poiForMapInfosList?.forEach { info ->
            val params = ArrayList<GsMainDetailMarkerParam>()
            for (item in info.itemList) {
                val latLng = GSMapUtil.fromDistrictPoiModel(item)
                val param = GsMainDetailMarkerParam()
                param.iconModel.mType = CtripMapMarkerModel.MarkerType.ICON
                param.iconModel.mIconType = CtripMapMarkerModel.MarkerIconType.POI
                param.iconModel.mIconStyle = CtripMapMarkerModel.MarkerIconStyle.DEFAULT
                param.iconModel.mCoordinate = latLng
                param.cardModel.mType = CtripMapMarkerModel.MarkerType.CARD
                param.cardModel.mCardType = CtripMapMarkerModel.MarkerCardType.DEFAULT
                param.cardModel.mMakerColorType = CtripMapMarkerModel.MarkerColorType.NORMAL
                param.cardModel.mCoordinate = latLng
                param.cardModel.mTitle = item.name
                // Places in China show their address, others their local name.
                param.cardModel.mSubTitle = if (item.isInChina) item.address else item.localName
                param.cardModel.mActionBtnTitle = "导航"
                params.add(param)
            }
            // One list per kind; a kind repeated in the reply keeps only its last list.
            detailMarkerMap[info.poiType] = params
        }
        response?.resultList?.forEach { result ->
            adapterMap[result.poiType]?.setDatas(result.itemList)
            // Rows go only to kinds that have an adapter, but the markers of every kind are
            // stored.
            val markers = ArrayList<CtripMapMarkerModel>()
            for (item in result.itemList) {
                val model = CtripMapMarkerModel()
                model.mType = CtripMapMarkerModel.MarkerType.ICON
                model.mIconType = toMarkerIconType(result.poiType)
                model.mIconStyle = CtripMapMarkerModel.MarkerIconStyle.DEFAULT
                model.mCoordinate = GSMapUtil.fromDistrictPoiModel(item)
                // Only the first icon of each kind starts selected.
                model.isSelected = markers.isEmpty()
                markers.add(model)
                ids.append(',').append(item.globalPoiId)
            }
            markerMap[result.poiType] = markers
        }
        // isFirst is passed on as isShowCardWhenDrawMarker; the listed kind's icons are drawn
        // after the cards.
        addMainPoiDetailMakers(isFirst)
        refreshMarkers()
        return ids.toString()
    }

    /** Draws the icon markers of the kind listed now. */
    fun refreshMarkers() {
        // Replaces, rather than appends, the drawn icons; a kind with no stored markers just
        // clears the map's icons.
        addMarkers(markerMap[currentType], "refreshMarkers", 0, false) { onMarkerSelected(it, "refreshMarkers") }
    }

    fun showMarkers(markers: MutableList<CtripMapMarkerModel>?, path: String, markerClick: (Int) -> Unit) {
        // Same replace-and-fit as refreshMarkers, but with the caller's list and click handler.
        addMarkers(markers, path, 0, false, markerClick)
    }

    fun resetMarkers() {
        // Forgets the stored icons and removes the drawn ones, so a later refreshMarkers draws
        // nothing.
        markerMap.clear()
        removeMarkers()
    }

    /** A tapped marker (or list row): the row is picked in the list and the marker in the map. */
    fun onMarkerSelected(index: Int, path: String) {
        logPath(index, path)
        // The path is logged even for a negative index, which then stops here.
        if (index < 0) return
        adapterMap[currentType]?.let { adapter ->
            val before = adapter.getSelectedPosition()
            // The adapter gets the new selection and the span between old and new, e.g. 5 then 2
            // gives rows 2 to 5; a negative old selection is raised to 0.
            adapter.updateItemRange(index, minOf(before, index).coerceAtLeast(0), maxOf(before, index))
            listView.scrollToPosition(index)
        }
        // After the list, the marker is selected and the map asked to bring it into view.
        selectMarker(index, true)
        focusMarker(index)
    }

    fun logPath(index: Int, path: String) {
        android.util.Log.d("gsmap", "$path -> $index")
    }

    /**
     * Unlike the first move in onCreate, this passes isGCj true.
     */
    fun moveMapTo(latitude: Double, longitude: Double) = moveCameraTo(latitude, longitude, true)

    fun refreshCardState() = refreshMapView()

    fun refreshCardBubble() = refreshMapView()

    /**
     * Subclasses extend this to drop their own marker lists too; the base only removes the POI
     * icons.
     */
    open fun clearMarkers() {
        removeMarkers()
    }

    fun clearMainMarkers() {
    }

    fun refreshMapView() {
    }

    open fun setPanelState(state: SlidingUpPanelLayout.PanelState) {
        // Only records the state; GsGoogleMapAct calls this and then applies the state to its
        // view.
        panelState = state
    }

    fun getPanelState(): SlidingUpPanelLayout.PanelState = panelState

    abstract fun initLocationView()
    abstract fun removeMarkers()
    abstract fun setPanelHeadText(text: String)
    abstract fun setPanelContentView(view: View)
    abstract fun setPanelHeight(height: Int)
    abstract fun setPanelAnchorPoint(anchorPoint: Float)
    abstract fun getNavBarView(): CtripMapNavBarView
    abstract fun getToolBarView(): CtripMapToolBarView
    abstract fun setPanelScrollableView(view: View)
    abstract fun setMapLoadedCallback(callBack: () -> Unit)
    abstract fun setZoomLevel(zoomLevel: Float)
    abstract fun addCardSlidingListener(
        onPanelSlide: (View, Float) -> Unit,
        onPanelStateChanged: (View?, SlidingUpPanelLayout.PanelState, SlidingUpPanelLayout.PanelState) -> Unit
    )
    abstract fun addMainPoiDetailMakers(isShowCardWhenDrawMarker: Boolean)
    abstract fun focusMainMarkers()
    abstract fun hideAllBubbles()
    /**
     * With the defaults, calls replace the drawn markers rather than append to them.
     */
    abstract fun addMarkers(
        mainPoiMarkers: MutableList<CtripMapMarkerModel>?,
        path: String,
        selectIndex: Int = 0,
        isAppend: Boolean = false,
        markerClick: (selectIndex: Int) -> Unit
    )
    abstract fun fitPoiMarkers()
    abstract fun addMapView(rootView: FrameLayout, index: Int)
    abstract fun getMapCenter(): LatLng
    abstract fun getScreenRadiusKm(): Float
    abstract fun moveCameraTo(latitude: Double, longitude: Double, isGCj: Boolean)
    abstract fun focusMarker(index: Int)
    abstract fun getUserLatLng(): LatLng
    abstract fun selectMarker(index: Int, isShow: Boolean)
    abstract fun getUserGcjLatLng(): LatLng

    companion object {
        /** Opens the map: the Google form for a place abroad, the Baidu form at home. */
        fun start(activity: FragmentActivity, entity: GsMapEntity) {
            // isPOIOversea alone picks the form.
            val screen = if (entity.isPOIOversea) GsGoogleMapAct::class.java else GsBaiduMapAct::class.java
            // The entity goes under "data", the key onCreate reads.
            activity.startActivity(Intent(activity, screen).putExtra("data", entity))
        }
    }
}
