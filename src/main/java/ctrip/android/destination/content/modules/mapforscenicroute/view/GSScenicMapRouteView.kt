/*
 * A FrameLayout that shows one radio-button tab per scenic route above a ViewPager of route pages,
 * and draws the chosen route on a Baidu map. initialize must run before reset, because the
 * callbacks and the lazily built walking overlay manager read what it stores. reset rebuilds the
 * tabs and pager; checking a tab moves the pager, redraws the map through addToMap and reports the
 * index, while a pager swipe checks the matching tab, so both stay in step. Marker selection maps
 * a POI back to its marker and updates the route's selectedPosition so the pages refresh.
 */
package ctrip.android.destination.content.modules.mapforscenicroute.view



import ctrip.android.destination.R
import android.annotation.SuppressLint
import android.content.Context
import androidx.viewpager.widget.ViewPager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.model.LatLng
import ctrip.android.destination.content.base.RouteListUtils
import ctrip.android.destination.content.base.utils.DensityUtils
import ctrip.android.destination.content.modules.mapforscenicroute.GSScenicMapContract
import ctrip.android.destination.content.modules.mapforscenicroute.manager.GSScenicWalkingOverlayManager
import ctrip.android.destination.content.modules.mapforscenicroute.manager.util.MapOverlayUtils
import ctrip.android.destination.content.repository.remote.models.http.GetSightPlayMapInfoResponseModel
import ctrip.android.destination.content.repository.remote.models.http.PoiDetail
import ctrip.android.destination.content.repository.remote.models.http.SightPlayRoute

class GSScenicMapRouteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set only by initialize; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var view: GSScenicMapContract.GSScenicMapView
    /**
     * Written through the setter lambda handed to MapOverlayUtils.selectMarker and cleared in
     * clearMarkers.
     */
    var selectedMarker: Marker? = null
        private set
    private lateinit var onRouteItemSelectedCallback: (Int) -> Unit
    private lateinit var onRouteItemPoiClickedCallback: (PoiDetail) -> Unit
    private var selectedRoute: SightPlayRoute? = null
    private var selectedIndex = 0
    /**
     * Stays 0 here, so a bare addToMap() draws the first route.
     */
    private var defaultPosition = 0
    /**
     * Five dp converted to pixels, used as the left and right margin of each tab.
     */
    private val margin = DensityUtils.dip2px(5f).toInt()
    /**
     * Filled together with markers in showRoute and emptied together in clearMarkers.
     */
    private val poiList = mutableListOf<PoiDetail>()
    private val markers = mutableListOf<Marker>()

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_scenic_route_map, this, true)
    }

    fun initialize(view: GSScenicMapContract.GSScenicMapView,
                   onRouteItemSelectedCallback: (Int) -> Unit,
                   onRouteItemPoiClickedCallback: (poi: PoiDetail) -> Unit) {
        this.view = view
        this.onRouteItemSelectedCallback = onRouteItemSelectedCallback
        this.onRouteItemPoiClickedCallback = onRouteItemPoiClickedCallback
    }

    private var routeList: List<SightPlayRoute> = mutableListOf()
    private val viewPager by lazy { findViewById<View>(R.id.tab_route) as ViewPager }
    private val radioGroup by lazy { findViewById<View>(R.id.rg_routes) as RadioGroup }
    /**
     * Lazy and reads view.baiduMap(), so it must not be touched before initialize; reset reaches
     * it first through removeFromMap.
     */
    private val walkingOverlayManager by lazy { GSScenicWalkingOverlayManager(view.baiduMap(), context) }

    /**
     * Stays true until the first reset; when false, addToMap does nothing.
     */
    var hasValuesToShow = true
        private set

    @SuppressLint("InflateParams")
    fun reset(responseModel: GetSightPlayMapInfoResponseModel) {
        removeFromMap()
        // reset adds this listener again below, so removing it first keeps a repeated reset from
        // registering it twice.
        viewPager.removeOnPageChangeListener(pageChangeListener)
        radioGroup.removeAllViews()
        selectedIndex = 0
        // A null route list becomes an empty one, which hides the whole view.
        routeList = responseModel.sightPlayRouteList?.asSequence()
            ?.filter(GSScenicMapRouteViewResetClosure)
            ?.toMutableList()
            ?: mutableListOf()

        hasValuesToShow = routeList.isNotEmpty()
        if (hasValuesToShow) {
            routeList.indices.forEach { i ->
                val rb = LayoutInflater.from(context).inflate(R.layout.item_tab, null, false) as RadioButton
                rb.text = routeList.getOrNull(i)?.routeName.toString()
                // Only the newly checked button acts; the button the RadioGroup unchecks reports
                // false and is ignored.
                rb.setOnCheckedChangeListener { _, b ->
                    if (b) {
                        viewPager.currentItem = i
                        addToMap(i)
                        onRouteItemSelectedCallback(i)
                    }
                }
                // Clicking the tab that is already checked fires no check change, so this only
                // zooms the map back to the route.
                rb.setOnClickListener {
                    if (markers.isNotEmpty()) {
                        fitRouteToMap()
                    }
                }

                val layoutParams = RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.setMargins(margin, 0, margin, 0)
                rb.layoutParams = layoutParams
                radioGroup.addView(rb, i)
            }
            // Keeps every route page alive instead of recreating pages on swipe.
            viewPager.offscreenPageLimit = routeList.size
            viewPager.pageMargin = 0
            viewPager.addOnPageChangeListener(pageChangeListener)
            // The adapter reads the current page through the lambda and forwards POI clicks to the
            // callback.
            viewPager.adapter = GSScenicMapRoutePageAdapter(context, routeList,
                { viewPager.currentItem }, { onRouteItemPoiClickedCallback(it) })
            // Checking tab 0 fires its listener, which sets the pager, draws route 0 and reports
            // index 0 in one step.
            checkRouteRadio(selectedIndex)
        } else {
            this.visibility = GONE
        }
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        }

        // Checking the tab runs its listener, which also redraws the route for this page.
        override fun onPageSelected(position: Int) {
            checkRouteRadio(position)
        }
    }

    fun checkRouteRadio(position: Int) {
        val count = radioGroup.childCount
        // A position past the last tab is ignored.
        if (position <= count - 1) {
            (radioGroup.getChildAt(position) as RadioButton).isChecked = true
        }
    }

    fun addToMap(position: Int = defaultPosition) {
        if (hasValuesToShow) {
            removeFromMap()
            // An out-of-range position leaves the map cleared with nothing drawn.
            if (position >= 0 && position < routeList.size) {
                selectedRoute = routeList[position]
                var startPoi: PoiDetail? = null
                var endPoi: PoiDetail? = null
                // With items A, B, C, D the overlay gets A as start and D as end and B, C become
                // markers; with only A it gets a start and no markers.
                var sightLineList = (selectedRoute?.sightRouteItemList ?: emptyList()).toMutableList()
                // the first and last items are drawn by the walking overlay, not as markers
                if (sightLineList.size >= 2) {
                    startPoi = sightLineList.firstOrNull()
                    endPoi = sightLineList.lastOrNull()
                    RouteListUtils.removeHead(sightLineList, 1)
                    RouteListUtils.removeTail(sightLineList, 1)
                } else if (sightLineList.size >= 1) {
                    startPoi = sightLineList.firstOrNull()
                    RouteListUtils.removeHead(sightLineList, 1)
                }

                // Path coordinates pass through a map step and a filter step before reaching the
                // overlay; a null path gives an empty list.
                val toMutableList = selectedRoute?.pathCoorList?.asSequence()
                    ?.map(GSScenicMapRouteViewAddToMapClosure)
                    ?.filter(GSScenicMapRouteViewAddToMapClosure2)
                    ?.toMutableList() ?: mutableListOf()
                walkingOverlayManager.setRoute(startPoi, endPoi, toMutableList)
                walkingOverlayManager.showOverlay()
                showRoute(sightLineList)
            }
        }
    }

    /**
     * This hides the info window and removes the tracked markers, leaving the walking overlay in
     * place, then forgets the selection so that selectedMarker never points at a removed marker.
     */
    private fun clearMarkers() {
        view.baiduMap().hideInfoWindow()
        markers.forEach { MapOverlayUtils.removeSafely(it) }
        markers.clear()
        poiList.clear()
        MapOverlayUtils.removeSafely(selectedMarker)
        selectedMarker = null
    }

    fun removeFromMap() {
        walkingOverlayManager.clearOverlay()
        clearMarkers()
    }

    /**
     * Markers are built from the middle route items plus the route's photo places, then the camera
     * is fitted.
     */
    private fun showRoute(poiList: List<PoiDetail>) {
        clearMarkers()
        this.poiList.addAll(poiList)
        selectedRoute?.sightPhotoPlaceList?.let {
            this.poiList.addAll(it)
        }
        this.markers.addAll(MapOverlayUtils.addMarkers(view.baiduMap(), view.markerContext(), this.poiList))
        this.fitRouteToMap()
    }

    /**
     * Uses every route item, endpoints included, plus each path point whose lat and lng are both
     * non-null; with no selected route an empty list is passed.
     */
    private fun fitRouteToMap() {
        val latLngList = mutableListOf<LatLng>()
        selectedRoute?.let { route ->
            route.sightRouteItemList?.forEach {
                latLngList.add(MapOverlayUtils.toLatLng(it))
            }
            route.pathCoorList?.forEach {
                val lat = it.lat
                val lng = it.lng
                if (lat != null && lng != null)
                    latLngList.add(LatLng(lat, lng))
            }
        }
        MapOverlayUtils.zoomToFit(view.baiduMap(), latLngList)
    }

    fun setMarkerSelectedWithPoi(poi:PoiDetail?):Boolean{
        var destMarker: Marker? = null
        if (poi != null) {
            // The start and end are checked before the markers because they are drawn by the
            // walking overlay, not held in markers.
            if (walkingOverlayManager.startPoi() == poi) {
                destMarker = walkingOverlayManager.startMarker()
            } else if (walkingOverlayManager.endPoi() == poi) {
                destMarker = walkingOverlayManager.endMarker()
            } else {
                destMarker = markers.firstOrNull { MapOverlayUtils.poiOf(it) == poi }
            }
        }
        // A null or unmatched POI still passes a null marker on.
        return setMarkerSelectedWithMarker(destMarker)
    }

    fun setMarkerSelectedWithMarker(destMarker:Marker?):Boolean{
        // selectMarker receives the current selection, the marker list and a setter, and the
        // return value is passed back unchanged.
        val selected = MapOverlayUtils.selectMarker(view.mapView(), view.markerSelectionContext(),
            destMarker, this.selectedMarker, { markers }, { this.selectedMarker = it })
        destMarker?.let { MapOverlayUtils.poiOf(it) }?.let { poi ->
            val mPagerAdapter = viewPager.adapter as GSScenicMapRoutePageAdapter
            selectedRoute?.let { route ->
                route.sightRouteItemList?.indexOf(poi)?.takeIf { it!=-1&&it!=route.selectedPosition}?.let { index ->
                    route.selectedPosition = index
                    mPagerAdapter.notifyDataSetChanged()
                }
            }
        }
        return selected
    }
}
