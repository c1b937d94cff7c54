/*
 * Shows the sight-play routes from a map response as a row of radio tabs, synced with a ViewPager
 * of route pages, and draws the chosen route's path and POI markers on the host's map.
 * `initialize` must run before `reset`, because the overlay manager and the map calls read `view`.
 * Checking a tab moves the pager, redraws the map and reports the index. Swiping the pager checks
 * the matching tab, so both inputs end in the same tab handler. Selecting a marker moves the
 * page's highlighted item to that POI.
 */
package ctrip.android.destination.view.mapforscenicroute.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.viewpager.widget.ViewPager
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.model.LatLng
import ctrip.android.destination.library.utils.GSSystemUtil
import ctrip.android.destination.repository.remote.models.http.GetSightPlayMapInfoResponseModel
import ctrip.android.destination.repository.remote.models.http.PoiDetail
import ctrip.android.destination.repository.remote.models.http.SightPlayRoute
import ctrip.android.destination.view.mapforscenicroute.GSScenicMapContract
import ctrip.android.destination.view.mapforscenicroute.manager.GSScenicWalkingOverlayManager
import ctrip.android.destination.view.mapforscenicroute.manager.util.GSScenicUtil
import ctrip.android.destination.view.util.TraceUtil

class GSScenicMapRouteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Host screen that supplies the map, map view, activity and context. Set only by `initialize`.
     */
    private lateinit var view: GSScenicMapContract.View
    /**
     * Last route index passed to `addToMap`. Used as the default so the current route can be
     * redrawn without its index.
     */
    private var currentPosition = 0
    /**
     * Marker currently highlighted. Written back by the selection helper through the setter lambda
     * in `setMarkerSelectedWithMarker`.
     */
    var selectedMarker: Marker? = null
        private set
    private var selectedRoute: SightPlayRoute? = null

    private lateinit var onRouteItemSelectedCallback: (Int) -> Unit
    private lateinit var onRouteItemPoiClickedCallback: (PoiDetail) -> Unit

    /**
     * Tab checked at the end of `reset`. Since `reset` sets it to 0, the first route is always
     * shown first.
     */
    private var radioIndex = 0
    private val dividerMargin = GSSystemUtil.getPxFromDp(5f).toInt()
    private val dpMinWidthRadioGroup by lazy(GSScenicMapRouteViewDpMinWidthRadioGroupClosure2)

    /**
     * POIs of the drawn route: its route items followed by its photo places. Rebuilt on each draw.
     */
    private val routePois = mutableListOf<PoiDetail>()
    /**
     * Markers created for `routePois`. Used to clear them, to look them up by POI and to decide
     * whether a tab click should re-zoom.
     */
    private val routeMarkers = mutableListOf<Marker>()
    private var sightPlayRouteList = listOf<SightPlayRoute>()

    private val viewPager by lazy {
        findViewById<ViewPager>(ctrip.android.destination.R.id.viewPager)
    }
    private val radioGroup by lazy {
        findViewById<RadioGroup>(ctrip.android.destination.R.id.radioGroup)
    }
    /**
     * Lazy so it is built on first use, after `initialize` has set `view`.
     */
    private val walkingOverlayManager by lazy {
        GSScenicWalkingOverlayManager(view.baiduMap, context)
    }

    /**
     * False after a `reset` whose response has no routes left after filtering; the whole view is
     * then hidden.
     */
    var hasValuesToShow = true
        private set

    init {
        LayoutInflater.from(context).inflate(ctrip.android.destination.R.layout.gs_destination_map_route, this, true)
        radioGroup.minimumWidth = dpMinWidthRadioGroup
    }

    fun initialize(
        view: GSScenicMapContract.View,
        onRouteItemSelectedCallback: (Int) -> Unit,
        onRouteItemPoiClickedCallback: (PoiDetail) -> Unit
    ) {
        this.view = view
        this.onRouteItemSelectedCallback = onRouteItemSelectedCallback
        this.onRouteItemPoiClickedCallback = onRouteItemPoiClickedCallback
    }

    @SuppressLint("InflateParams")
    fun reset(responseModel: GetSightPlayMapInfoResponseModel) {
        // Clears the previous route's overlays and drops the old listener before a new one is
        // added, so repeated resets never stack listeners.
        removeFromMap()
        viewPager.removeOnPageChangeListener(onPageChangeListener)
        radioGroup.removeAllViews()
        radioIndex = 0

        // Init sightPlayRouteList
        sightPlayRouteList = responseModel.sightPlayRouteList
            ?.asSequence()
            ?.filter(GSScenicMapRouteViewResetClosure)
            ?.toMutableList()
            ?: mutableListOf()
        hasValuesToShow = sightPlayRouteList.isNotEmpty()

        if (hasValuesToShow) {
            val size = sightPlayRouteList.size
            // Each route adds a divider then its tab, with one more divider after the last. For 3
            // routes the group holds divider, tab0, divider, tab1, divider, tab2, divider: 7
            // children, with tab i at index 2i+1.
            for (i in 0..<size) {
                addDividerView(radioGroup)
                val radioButton = LayoutInflater
                    .from(context)
                    .inflate(ctrip.android.destination.R.layout.gs_destination_map_small_route_item, null, false)
                        as RadioButton
                radioButton.text = sightPlayRouteList.getOrNull(i)?.routeName.toString()
                radioButton.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                    // Within a RadioGroup, checking one tab unchecks the previous one. That tab
                    // also gets a call, with isChecked false, which is ignored.
                    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                        if (isChecked) {
                            val id = sightPlayRouteList.getOrNull(i)?.routeId.toString()
                            TraceUtil.logCode("c_bar_routetitle", mapOf(
                                "actioncode" to "c_bar_routetitle",
                                "routeID" to id,
                                "routeName" to "",
                                "actiontype" to "click"
                            ))
                            // Moves the pager to this route, draws it on the map, then tells the
                            // host which index is selected.
                            viewPager.currentItem = i
                            addToMap(i)
                            onRouteItemSelectedCallback.invoke(i)
                        }
                    }
                })
                // A click on the tab that is already checked fires no check change. This listener
                // therefore re-centres the map on the current route when tapped again.
                radioButton.setOnClickListener(object : OnClickListener {
                    override fun onClick(v: View) {
                        if (routeMarkers.isNotEmpty()) {
                            zoomToRouteBounds()
                        }
                    }
                })
                val layoutParams = RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.setMargins(dividerMargin, 0, dividerMargin, 0)
                radioButton.layoutParams = layoutParams
                radioGroup.addView(radioButton)
                if (i == size - 1) {
                    addDividerView(radioGroup)
                }
            }
            // Keeps every route page alive, so switching pages does not rebuild them.
            viewPager.offscreenPageLimit = size
            viewPager.pageMargin = 0
            viewPager.addOnPageChangeListener(onPageChangeListener)
            viewPager.adapter = GSScenicMapRoutePageAdapter(
                context,
                sightPlayRouteList,
                responseModel.jumpPlayRouteListUrl,
                {
                    // The adapter reads the live pager position through this lambda, not a fixed
                    // index.
                    viewPager.currentItem
                },
                { poiDetail ->
                    onRouteItemPoiClickedCallback.invoke(poiDetail)
                }
            )
            // Runs after the adapter and listeners are set. Checking the tab fires its handler,
            // which needs the pager ready in order to change pages.
            checkRouteRadio(radioIndex)
        } else{
            visibility = GONE
        }
    }

    /**
     * Transparent spacer with weight 1. The spacers share any leftover space in the group, so the
     * tabs are spread out evenly.
     */
    fun addDividerView(radioGroup: RadioGroup) {
        val divider = View(context)
        divider.setBackgroundColor(Color.TRANSPARENT)
        val layoutParams = RadioGroup.LayoutParams(
            RadioGroup.LayoutParams.WRAP_CONTENT,
            0
        )
        layoutParams.weight = 1f
        radioGroup.addView(divider, layoutParams)
    }

    private val onPageChangeListener = object : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(i: Int, positionOffset: Float, positionOffsetPixels: Int) {}

        override fun onPageScrollStateChanged(i: Int) {}

        // Turns a swipe into a tab check. Checking an already-checked tab does not fire its
        // handler again, so a tab tap and the page change it causes do not loop.
        override fun onPageSelected(i: Int) {
            checkRouteRadio(i)
        }
    }

    fun checkRouteRadio(position: Int) {
        if (position <= radioGroup.childCount - 1) {
            // Radio buttons sit between divider views
            (radioGroup.getChildAt(position * 2 + 1) as? RadioButton)
                ?.isChecked = true
        }
    }

    /**
     * @param position Position of the route whose route is shown
     */
    fun addToMap(position: Int = currentPosition) {
        // Stored before the `hasValuesToShow` check, so a later call with no argument uses this
        // index even if nothing was drawn.
        currentPosition = position
        if (hasValuesToShow) {
            // Every call clears the old overlays first. An index outside the list therefore leaves
            // the map empty.
            removeFromMap()
            if (position >= 0 && position < sightPlayRouteList.size) {
                selectedRoute = sightPlayRouteList[position]
                val startPoi: PoiDetail? = null
                val endPoi: PoiDetail? = null
                // order idx
                val pois: MutableList<PoiDetail> = selectedRoute
                    ?.sightRouteItemList
                    ?.toMutableList()
                    ?: mutableListOf()
                val size = pois.size
                // `toMutableList` copies the list but not its elements. The order index is written
                // onto the route's own PoiDetail objects, e.g. the third item gets order 2.
                for (i in 0..<size) {
                    pois[i].order = i
                }
                val roads = selectedRoute
                    ?.pathCoorList
                    ?.asSequence()
                    ?.map {
                        // Missing coordinates become 0.0 before the filter runs.
                        LatLng(it.lat ?: 0.0, it.lng ?: 0.0)
                    }
                    ?.filter(GSScenicMapRouteViewAddToMapClosure2)
                    ?.toMutableList()
                    ?: mutableListOf()
                walkingOverlayManager.setRoute(startPoi, endPoi, roads)
                walkingOverlayManager.addToMap()
                drawRouteMarkers(pois)
            }
        }
    }

    fun removeFromMap() {
        walkingOverlayManager.clear()
        clearMapOverlays()
    }

    private fun clearMapOverlays() {
        GSScenicUtil.clearInfoWindow(view.baiduMap)
        for (marker in routeMarkers) {
            GSScenicUtil.removeMarkers(marker)
        }
        routeMarkers.clear()
        routePois.clear()
        GSScenicUtil.removeMarkers(selectedMarker)
        selectedMarker = null
    }

    private fun drawRouteMarkers(list: List<PoiDetail>) {
        // Clears again even though `addToMap` already cleared. This also drops any marker that was
        // still highlighted.
        clearMapOverlays()
        // from route
        routePois.addAll(list)
        // from selected route
        selectedRoute?.sightPhotoPlaceList?.let {
            routePois.addAll(it)
        }
        // Markers are added in `routePois` order. Their POIs are later read back with
        // `GSScenicUtil.getPoiDetail` to find a marker for a POI.
        routeMarkers.addAll(GSScenicUtil.addMarkersToMap(
            view.baiduMap,
            view.context(),
            routePois,
            true
        ))
        zoomToRouteBounds()
    }

    private fun zoomToRouteBounds(){
        val latLngList = mutableListOf<LatLng>()
        // Gathers route item positions and every path point that has both coordinates. Path points
        // with a null latitude or longitude are skipped, unlike in `addToMap`, which maps them to
        // 0.0.
        selectedRoute?.sightRouteItemList?.let { list ->
            for (pairs in list) {
                latLngList.add(GSScenicUtil.toLatLng(pairs))
            }
        }
        selectedRoute?.pathCoorList?.let { list ->
            for (point in list) {
                val latitude = point.lat
                val longitude = point.lng
                if (latitude != null && longitude != null) {
                    latLngList.add(LatLng(latitude, longitude))
                }
            }
        }
        GSScenicUtil.animateToLatLngs(view.baiduMap, latLngList)
    }

    fun setMarkerSelectedWithPoi(poi: PoiDetail?): Boolean {
        // `when` compares the POI with `==`, so the start and end POIs map to the overlay
        // manager's own markers. Any other POI maps to the first route marker whose POI is equal,
        // or to null if none matches.
        val marker = when (poi) {
            null -> null
            walkingOverlayManager.startPoi -> walkingOverlayManager.startMarker
            walkingOverlayManager.endPoi -> walkingOverlayManager.endMarker
            else -> routeMarkers.firstOrNull {
                GSScenicUtil.getPoiDetail(it) == poi
            }
        }
        return setMarkerSelectedWithMarker(marker)
    }

    fun setMarkerSelectedWithMarker(destMarker: Marker?): Boolean {
        // The helper gets the route markers and writes the new selection through lambdas, so
        // `selectedMarker` stays owned by this class.
        val result = GSScenicUtil.setMarkerSelectedWithMarker(
            true,
            view.mapView,
            view.activity,
            destMarker,
            selectedMarker,
            {
                routeMarkers
            },
            {
                selectedMarker = it
            }
        )
        if (destMarker != null) {
            val poi = GSScenicUtil.getPoiDetail(destMarker)
            if (poi != null) {
                // The adapter installed by `reset`.
                val mapRoutePageAdapter = viewPager.adapter as GSScenicMapRoutePageAdapter
                // Update pagerView
                selectedRoute?.let { route ->
                    route.sightRouteItemList?.let { sightRouteItemList ->
                        val idx = sightRouteItemList.indexOf(poi)
                        // Photo-place markers are not in `sightRouteItemList`, so they give -1 and
                        // leave the pager as it is. The page is refreshed only when the
                        // highlighted item actually changes.
                        if (idx != -1) {
                            if (idx != route.selectedPosition) {
                                route.selectedPosition = idx
                                mapRoutePageAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }
        // Returns the helper's result whether or not the page was updated.
        return result
    }
}
