/*
 * Implements the map operations of GsMapActivity on one CGoogleMapView, to which every panel call
 * is forwarded. Two lists hold what it draws: poiMarkers are the icon markers of the listed kind,
 * in list order, so a marker's position there is the index reported on click and taken by
 * selectMarker and focusMarker; mainMarkers pair each centre place's icon with the card shown as
 * its bubble. Camera moves fit the positions of whichever markers were just drawn.
 */
package ctrip.android.destination.view.gsmap

import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.baidu.mapapi.model.LatLng
import ctrip.android.destination.view.gsmap.bean.GsGoogleMainMarker
import ctrip.android.destination.view.gsmap.bean.GsMainDetailMarkerParam
import ctrip.android.destination.view.gsmap.bean.GsMapLocation
import ctrip.android.destination.view.gsmap.bean.GsMapEntity
import ctrip.android.destination.view.gsmap.bean.GsProptertiesForGoogle
import ctrip.android.destination.view.gsmap.extentions.isValidCoordinate
import ctrip.android.location.CTLocationUtil
import ctrip.android.map.CMapMarker
import ctrip.android.map.CMapMarkerCallback
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.CtripMapMarkerModel
import ctrip.android.map.CtripMapNavBarView
import ctrip.android.map.CtripMapToolBarView
import ctrip.android.map.google.CGoogleMapView
import ctrip.android.map.google.CGoogleMarker
import ctrip.android.map.slidingPanel.SlidingUpPanelLayout
import ctrip.geo.convert.GeoType
import java.util.Locale

/**
 * The gsmap POI map abroad, on the host's Google map view; coordinates stay WGS-84 as given. Written
 * from its pieces (the card-sliding and main-marker closures, MapPropertiesCallback) after the Baidu form.
 */
class GsGoogleMapAct : GsMapAct() {
    /**
     * Assigned in addMapView, which the base onCreate calls before anything else here; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var googleMapView: CGoogleMapView
    /**
     * Its visibleRect feeds getScreenRadiusKm: latitudes from 31.20 to 31.30 give 0.10 × 111 / 2 =
     * 5.55 km.
     */
    var mapProperties: GsProptertiesForGoogle? = null
    /**
     * Set only when initLocationView runs, so onDestroy removes it null-safely.
     */
    private var mapLocation: GsMapLocation? = null
    /**
     * Index i here matches row i of the list, so appends must keep adding at the end.
     */
    private val poiMarkers = mutableListOf<CGoogleMarker>()
    private val mainMarkers = mutableListOf<GsGoogleMainMarker>()

    fun poiParam(): GsMapEntity = mInitData

    fun userLatLng(): LatLng = getUserLatLng()

    override fun clearMarkers() {
        // The base removes the POI markers from the map, then both lists are emptied.
        super.clearMarkers()
        poiMarkers.clear()
        mainMarkers.clear()
    }

    override fun initLocationView() {
        mapLocation = GsMapLocation(googleMapView)
        getToolBarView().setLocationButton(mapLocation)
    }

    override fun removeMarkers() {
        // Each marker is taken off the map before the list forgets it; clearing alone would leave
        // them drawn.
        for (marker in poiMarkers) marker.remove()
        poiMarkers.clear()
    }

    override fun setPanelHeadText(text: String) = googleMapView.setPanelHeadText(text)

    override fun setPanelContentView(view: View) = googleMapView.setPanelContentView(view)

    override fun setPanelHeight(height: Int) = googleMapView.setPanelHeight(height)

    override fun setPanelAnchorPoint(anchorPoint: Float) = googleMapView.setPanelAnchorPoint(anchorPoint)

    override fun getNavBarView(): CtripMapNavBarView = googleMapView.mapNavBarView

    override fun getToolBarView(): CtripMapToolBarView = googleMapView.mapToolBarView

    override fun setPanelScrollableView(view: View) = googleMapView.setPanelScrollableView(view)

    override fun setMapLoadedCallback(callBack: () -> Unit) = googleMapView.setMapLoadedCallbackListener { callBack() }

    override fun setZoomLevel(zoomLevel: Float) = googleMapView.setZoomLevel(zoomLevel.toDouble())

    override fun setPanelState(state: SlidingUpPanelLayout.PanelState) {
        // super records the state so getPanelState reports it; the view then applies it.
        super.setPanelState(state)
        googleMapView.setPanelState(state)
    }

    override fun addCardSlidingListener(
        onPanelSlide: (View, Float) -> Unit,
        onPanelStateChanged: (View?, SlidingUpPanelLayout.PanelState, SlidingUpPanelLayout.PanelState) -> Unit
    ) {
        // The view's callbacks may pass nulls; a slide without a panel, or a state change with
        // either state missing, is dropped instead of forwarded.
        googleMapView.addCardSlidingListener(GsGoogleMapActAddCardSlidingListenerClosure(
            { panel, offset -> if (panel != null) onPanelSlide(panel, offset) },
            { panel, previous, new -> if (previous != null && new != null) onPanelStateChanged(panel, previous, new) }))
    }

    /** Each centre place: an icon marker whose bubble is its card; a tap on the icon shows only its card. */
    override fun addMainPoiDetailMakers(isShowCardWhenDrawMarker: Boolean) {
        // Earlier icons, with their attached cards, come off the map before rebuilding, so
        // repeated calls do not stack markers.
        for (main in mainMarkers) main.iconMarker.remove()
        mainMarkers.clear()
        clearMainMarkers()
        val icons = mutableListOf<CGoogleMarker>()
        // mapCallbacks is the base's detailMarkerMap, so the centre places of every kind are
        // drawn, not just the listed kind.
        for (poiData in mapCallbacks.entries) {
            for (mapData in poiData.value) {
                // The card is not added to the map itself; it appears as the bubble of the icon
                // built next.
                val cardMarker = CGoogleMarker.MarkerBuilder().setMapMarkerModel(mapData.cardModel)
                    .setBindedMapView(googleMapView)
                    .setMarkerCallback(GsGoogleMapActAddMainPoiDetailMakersInlinedForEachLambda1(mapData, this, isShowCardWhenDrawMarker, icons))
                    .build()
                val toggle = GsGoogleMapActAddMainPoiDetailMakersInlinedForEachLambda2(cardMarker, mapData, this, isShowCardWhenDrawMarker, icons)
                val icon = CGoogleMarker.MarkerBuilder().setMapMarkerModel(mapData.iconModel)
                    .setBindedMapView(googleMapView).setMarkerCallback(toggle).build()
                // From here icon.showBubble() shows this card.
                icon.setBubble(cardMarker)
                icon.add()
                icons.add(icon)
                mainMarkers.add(GsGoogleMainMarker(cardMarker, icon))
                // As on the Baidu form: the nearby configuration draws its cards hidden at first.
                if (isShowCardWhenDrawMarker && mInitData.mapConfigType.lowercase(Locale.getDefault()) == "nearbyconfig") {
                    // Nearby configuration on a first draw: other cards are hidden and this one is
                    // left closed; the check ignores case, so "NearbyConfig" also matches.
                    hideOtherBubbles(cardMarker)
                } else if (mapData.isShowCard) {
                    // Each card flagged to show hides those drawn before it, so with several
                    // flagged only the last one drawn stays open.
                    hideOtherBubbles(cardMarker)
                    icon.showBubble()
                }
            }
        }
        // The camera fits every icon drawn; with none it stays put.
        if (icons.isNotEmpty()) googleMapView.animateToRegion(icons.map { it.position })
    }

    override fun focusMainMarkers() {
        // One centre place: open its card if closed and centre on it; several: close all cards and
        // fit them; none: nothing happens.
        if (mainMarkers.size == 1) {
            if (!mainMarkers[0].cardMarker.isShowing) mainMarkers[0].iconMarker.showBubble()
            moveCameraTo(mainMarkers[0].iconMarker.position.latitude, mainMarkers[0].iconMarker.position.longitude, true)
        } else if (mainMarkers.size > 1) {
            hideAllBubbles()
            googleMapView.animateToRegion(mainMarkers.map { it.iconMarker.position })
        }
    }

    /** Hides every centre card but the given one. */
    fun hideOtherBubbles(detailMarker: CMapMarker) {
        for (marker in mainMarkers) {
            if (marker.cardMarker != detailMarker) marker.cardMarker.hideBubble()
        }
    }

    override fun hideAllBubbles() {
        for (marker in mainMarkers) marker.cardMarker.hideBubble()
    }

    override fun addMarkers(
        mainPoiMarkers: MutableList<CtripMapMarkerModel>?,
        path: String,
        selectIndex: Int,
        isAppend: Boolean,
        markerClick: (selectIndex: Int) -> Unit
    ) {
        // Without isAppend the old icons are removed first; with it, new ones continue the
        // indexes, e.g. 3 existing plus 2 new get 3 and 4.
        if (!isAppend) removeMarkers()
        mainPoiMarkers?.forEach { item ->
            val marker = CGoogleMarker.MarkerBuilder().setBindedMapView(googleMapView).setMapMarkerModel(item)
                .setMarkerCallback(object : CMapMarkerCallback<CGoogleMarker> {
                    override fun onMarkerClick(marker: CGoogleMarker?) {
                        // The index is looked up at click time; a marker no longer in the list
                        // reports -1, which onMarkerSelected, used by refreshMarkers, ignores.
                        marker?.let { markerClick(poiMarkers.indexOf(it)) }
                    }

                    override fun onMarkerDrag(marker: CGoogleMarker?) {}
                    override fun onMarkerDragEnd(marker: CGoogleMarker?) {}
                    override fun onMarkerDragStart(marker: CGoogleMarker?) {}
                }).build()
            marker.add()
            poiMarkers.add(marker)
        }
        fitPoiMarkers()
    }

    override fun fitPoiMarkers() {
        if (poiMarkers.isNotEmpty()) googleMapView.animateToRegion(poiMarkers.map { it.position })
    }

    override fun addMapView(rootView: FrameLayout, index: Int) {
        googleMapView = CGoogleMapView(this)
        googleMapView.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        googleMapView.mBizType = "base"
        rootView.addView(googleMapView, index)
    }

    override fun getMapCenter(): LatLng =
        googleMapView.mapCenter?.let { LatLng(it.latitude, it.longitude) } ?: LatLng(mInitData.googleLat, mInitData.googleLon)

    /** Half the visible rectangle's height in kilometres (one degree of latitude is about 111 km); 3 km unknown. */
    override fun getScreenRadiusKm(): Float =
        mapProperties?.visibleRect?.let { ((it.neLat - it.swLat) * 111 / 2).toFloat() } ?: 3F

    override fun moveCameraTo(latitude: Double, longitude: Double, isGCj: Boolean) {
        // Invalid coordinates leave the camera untouched.
        if (isValidCoordinate(latitude, longitude)) {
            // The point is always tagged WGS84, whatever isGCj says, and centred at zoom 18 with
            // animation.
            googleMapView.setMapCenterWithZoomLevel(CtripMapLatLng(GeoType.WGS84, latitude, longitude), 18.0, true)
        }
    }

    /** Brings the marker into view when the map's visible rectangle does not hold it. */
    override fun focusMarker(index: Int) {
        val marker = poiMarkers.getOrNull(index) ?: return
        // The map's answer goes to MapPropertiesCallback together with the marker and this screen.
        googleMapView.getMapAttributes(MapPropertiesCallback(marker, this))
    }

    override fun getUserLatLng(): LatLng {
        // Latitude and longitude each fall back to their cached value when no last coordinate
        // exists.
        val c = CTLocationUtil.getLastCoordinate()
        return LatLng(c?.latitude ?: CTLocationUtil.getCachedLatitude(), c?.longitude ?: CTLocationUtil.getCachedLongitude())
    }

    override fun selectMarker(index: Int, isShow: Boolean) {
        // Out-of-range indexes are ignored; only the marker at index is set selected here.
        if (index >= 0 && index < poiMarkers.size) poiMarkers[index].updateSelectedStatus(true)
    }

    override fun getUserGcjLatLng(): LatLng = getUserLatLng()

    override fun onDestroy() {
        // The location control and markers go first, then the map view, all before the activity's
        // own teardown.
        mapLocation?.remove()
        googleMapView.clearMarker()
        googleMapView.onDestroy()
        super.onDestroy()
    }
}
