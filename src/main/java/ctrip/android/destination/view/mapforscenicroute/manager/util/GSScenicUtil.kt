/*
 * Builds and manages Baidu map markers, an info window and camera moves for a list of points of
 * interest on a scenic route map. Each marker carries its PoiDetail in a Bundle, so later calls
 * get the model and coordinates back from the marker itself. Selection swaps the tapped marker for
 * the alternative icon, turns the previous selection back into a normal marker, moves the camera
 * and then shows an info window. The object keeps the shown window and the selected detail as
 * shared state, and clearInfoWindow resets both. createMapView builds a MapView with fixed options
 * and passes it through configureMapView, which also works on a MapView made elsewhere.
 */
package ctrip.android.destination.view.mapforscenicroute.manager.util



import ctrip.android.destination.R
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BaiduMapOptions
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.InfoWindow
import com.baidu.mapapi.map.LogoPosition
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import ctrip.android.destination.library.schema.GSSchema
import ctrip.android.destination.library.utils.GSImageLoader
import ctrip.android.destination.library.utils.GSSystemUtil
import ctrip.android.destination.library.utils.location.LocationManager
import ctrip.android.destination.repository.remote.models.http.PoiDetail
import ctrip.android.destination.view.mapforscenicroute.models.GSScenicNormalMapType
import ctrip.android.destination.view.util.TraceUtil
import ctrip.android.map.util.GeoUtils
import ctrip.base.ui.image.RoundAngleImageView
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.JvmStatic

object GSScenicUtil {

    /**
     * Null entries are skipped, so callers can pass a marker that may not exist.
     */
    fun removeMarkers(vararg markers: Marker?) {
        markers.forEach { it?.remove() }
    }

    /**
     * Reads the boolean that createMarkerBundle stores next to the model. A marker without extra
     * info counts as not flagged. setMarkerSelectedWithMarker leaves flagged markers in place
     * instead of replacing them.
     */
    fun isMarkerFlagged(marker: Marker): Boolean {
        return marker.extraInfo?.getBoolean("") == true
    }

    /**
     * Returns null for a null marker, for a marker without extra info, or for one whose bundle has
     * no model entry.
     */
    fun getPoiDetail(marker: Marker?): PoiDetail? {
        return marker?.extraInfo?.getParcelable("model")
    }

    /**
     * createMarker and createSelectedMarker pass only the model, so the markers they make always
     * carry the flag at its default of false.
     */
    fun createMarkerBundle(model: PoiDetail, flagValue: Boolean = false): Bundle {
        return Bundle().apply {
            putParcelable("model", model)
            putBoolean("", flagValue)
        }
    }

    /**
     * Adds a normal marker with its anchor at the centre (0.5, 0.5) and z-index 5. The selected
     * marker uses z-index 20, so it draws over overlapping normal markers.
     */
    fun createMarker(
        map: BaiduMap,
        context: Context,
        model: PoiDetail,
        animateType: MarkerOptions.MarkerAnimateType = MarkerOptions.MarkerAnimateType.grow,
        isSelected: Boolean = false
    ): Marker {
        // The cast holds because MarkerOptions produces a Marker overlay.
        return map.addOverlay(
            MarkerOptions().apply {
                icon(createNumberedIcon(context, model, isSelected))
                position(toLatLng(model))
                anchor(0.5f, 0.5f)
                zIndex(5)
                animateType(animateType)
                extraInfo(createMarkerBundle(model))
            }
        ) as Marker
    }

    /**
     * Adds the highlighted marker from the alternative layout. A vertical anchor of 0.82 puts the
     * coordinate 82% of the way down the icon rather than at its centre. Z-index 20 keeps it above
     * the normal markers.
     */
    fun createSelectedMarker(
        map: BaiduMap,
        context: Context,
        model: PoiDetail,
        animateType: MarkerOptions.MarkerAnimateType,
        isSelected: Boolean
    ): Marker {
        return map.addOverlay(
            MarkerOptions().apply {
                icon(createNumberedIconAlt(context, model, isSelected))
                position(toLatLng(model))
                anchor(0.5f, 0.82f)
                zIndex(20)
                animateType(animateType)
                extraInfo(createMarkerBundle(model))
            }
        ) as Marker
    }

    /**
     * A missing detail or coordinate falls back to 0.0 on that axis, so a LatLng is always
     * returned. For a null detail the result is (0.0, 0.0).
     */
    fun toLatLng(detail: PoiDetail?): LatLng {
        return LatLng(detail?.coordInfo?.bLat ?: 0.0, detail?.coordInfo?.bLon ?: 0.0)
    }

    fun getLatLng(marker: Marker?): LatLng {
        return toLatLng(getPoiDetail(marker))
    }

    /**
     * Checks the converted point, so a detail without coordinates is judged at the 0.0 fallback
     * values.
     */
    fun isValidLatLng(detail: PoiDetail?): Boolean {
        return isValidLatLng(toLatLng(detail))
    }

    /**
     * Null is rejected here, and the range check is left to GeoUtils.
     */
    fun isValidLatLng(poi: LatLng?): Boolean {
        return poi != null && GeoUtils.isValidLatLng(poi.latitude, poi.longitude)
    }

    @SuppressLint("InflateParams", "")
    fun createNumberedIcon(
        context: Context,
        model: PoiDetail,
        isSelected: Boolean
    ): BitmapDescriptor {
        // Inflated without a parent, hence the lint suppression, because the view is only rendered
        // into a bitmap and never attached.
        val view = LayoutInflater.from(context).inflate(R.layout.gs_scenic_route_marker, null, false) as TextView
        // The number is one-based and shown only for selected markers with a non-negative order.
        // Order 0 shows 1 and order 4 shows 5. In every other case no number is shown.
        view.text = if (isSelected && model.order >= 0) (model.order + 1).toString() else ""

        // Selected SIGHT, PROJECT and ACT markers share the scenic background with unmatched
        // types. TAKE_PICTURE keeps its photography background whether or not it is selected.
        when (GSScenicNormalMapType.findByPlayType(model.playType)) {
            GSScenicNormalMapType.SIGHT -> {
                view.setBackgroundResource(if (isSelected) R.drawable.poi_map_detail_scenic_bg else R.drawable.poi_map_detail_spot_bg)
            }
            GSScenicNormalMapType.PROJECT -> {
                view.setBackgroundResource(if (isSelected) R.drawable.poi_map_detail_scenic_bg else R.drawable.poi_map_detail_project_bg)
            }
            GSScenicNormalMapType.ACT -> {
                view.setBackgroundResource(if (isSelected) R.drawable.poi_map_detail_scenic_bg else R.drawable.poi_map_detail_act_bg)
            }
            GSScenicNormalMapType.TAKE_PICTURE -> {
                view.setBackgroundResource(R.drawable.poi_map_detail_photography_bg)
            }
            else -> {
                view.setBackgroundResource(if (isSelected) R.drawable.poi_map_detail_scenic_bg else R.drawable.poi_map_detail_spot_bg)
            }
        }

        // fromView renders the view as it is at this moment, so the text and background must be
        // set before this call.
        return BitmapDescriptorFactory.fromView(view)
    }

    @SuppressLint("InflateParams")
    fun createNumberedIconAlt(
        context: Context,
        model: PoiDetail,
        isSelected: Boolean
    ): BitmapDescriptor {
        // Uses the same numbering rule as createNumberedIcon, but with the alternative layout.
        val view = LayoutInflater.from(context).inflate(R.layout.gs_scenic_route_marker_alt, null, false) as TextView
        view.text = if (isSelected && model.order >= 0) (model.order + 1).toString() else ""

        // Selected markers of every type except TAKE_PICTURE get the red scenic background.
        // Unselected markers get a round or square pin for their type, and unmatched types are
        // treated like SIGHT.
        when (GSScenicNormalMapType.findByPlayType(model.playType)) {
            GSScenicNormalMapType.SIGHT -> {
                view.setBackgroundResource(if (isSelected) R.drawable.poi_map_detail_scenic_bg_red else R.drawable.poi_map_pin_round_spots)
            }
            GSScenicNormalMapType.PROJECT -> {
                view.setBackgroundResource(if (isSelected) R.drawable.poi_map_detail_scenic_bg_red else R.drawable.poi_map_pin_square_project)
            }
            GSScenicNormalMapType.ACT -> {
                view.setBackgroundResource(if (isSelected) R.drawable.poi_map_detail_scenic_bg_red else R.drawable.poi_map_pin_square_act)
            }
            GSScenicNormalMapType.TAKE_PICTURE -> {
                view.setBackgroundResource(R.drawable.poi_map_pin_round_picture)
            }
            else -> {
                view.setBackgroundResource(if (isSelected) R.drawable.poi_map_detail_scenic_bg_red else R.drawable.poi_map_pin_round_spots)
            }
        }

        return BitmapDescriptorFactory.fromView(view)
    }

    @SuppressLint("InflateParams", "")
    private fun getInfoWindowView(
        mapView: MapView,
        activity: Activity,
        detail: PoiDetail?,
        bitmap: Bitmap?
    ): View? {
        // Builds a new card on each call. showDetailInfoWindow renders it into a bitmap, so later
        // changes to this view do not reach a window that is already shown.
        val contentView = LayoutInflater.from(activity)
            .inflate(R.layout.gs_scenic_map_info_window_layout, null, false)

        contentView.findViewById<TextView>(R.id.tv_info_window_title).text = detail?.poiName ?: ""
        contentView.findViewById<TextView>(R.id.tv_info_window_tag).text = "${detail?.commentScore ?: 0.0}\u5206"
        contentView.findViewById<TextView>(R.id.tv_info_window_sub_text).text = "${detail?.commentCount ?: 0}" + ""
        // Only the first short feature is used. A null list, an empty list or a blank feature
        // leaves this label without a feature.
        contentView.findViewById<TextView>(R.id.tv_ctrip_sub_tag).text = detail?.shortFeatures?.firstOrNull().orEmpty().let { feature ->
            if (feature.isNotBlank()) "" + feature + "" else ""
        }

        // The comment block is hidden only when the score is not positive and the count is zero or
        // less. A positive score or a positive count keeps it visible; for example, score 0 with
        // 12 comments stays visible.
        val noScore = !((detail?.commentScore ?: 0f) > 0) && (detail?.commentCount ?: 0) <= 0
        contentView.findViewById<View>(R.id.commentLayout).visibility = if (noScore) View.GONE else View.VISIBLE

        // The tag row appears when there is at least one tag. Each of the two labels below hides
        // itself if its own entry is missing or blank, so a one-tag list shows only the first
        // label.
        contentView.findViewById<View>(R.id.tagLayout).visibility =
            if ((detail?.tagList?.size ?: 0) >= 1) View.VISIBLE else View.GONE

        contentView.findViewById<TextView>(R.id.tv_ctrip_original_label).apply {
            text = detail?.tagList?.getOrNull(0)
            visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        }

        contentView.findViewById<TextView>(R.id.tv_ctrip_account_tag).apply {
            text = detail?.tagList?.getOrNull(1)
            visibility = if (text.isNullOrBlank()) View.GONE else View.VISIBLE
        }

        val imageView = contentView.findViewById<RoundAngleImageView>(R.id.card_info_window_pic)
        // Set by the image callback when the activity is already gone
        val isDestroyedHint = AtomicReference<Boolean?>(false)

        // A bitmap passed by the caller is used directly. Otherwise the first image URL, if
        // present and not blank, is loaded asynchronously, and the callback gets the activity, map
        // view and detail. With neither, the image view keeps its layout default.
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap)
        } else {
            val imageUrl = detail?.imageUrl?.firstOrNull()
            if (!imageUrl.isNullOrBlank()) {
                GSImageLoader.loadBitmap(
                    GSImageLoader.getScaledImageUrl(imageUrl),
                    GSScenicUtilGetInfoWindowViewClosure7(activity, mapView, detail, isDestroyedHint)
                )
            }
        }

        // A null result makes showDetailInfoWindow return without showing a window.
        return if (isDestroyedHint.get() == true) null else contentView
    }

    fun playTypeLabel(playType: GSScenicNormalMapType): String {
        return when (playType) {
            GSScenicNormalMapType.SIGHT -> ""
            GSScenicNormalMapType.PROJECT -> ""
            GSScenicNormalMapType.ACT -> ""
            GSScenicNormalMapType.TAKE_PICTURE -> ""
            GSScenicNormalMapType.ALL -> ""
        }
    }

    fun showDetailInfoWindow(
        mapView: MapView,
        activity: Activity,
        model: PoiDetail,
        infoWindowBitmap: Bitmap? = null
    ) {
        // Set before the view is built, so selectedDetail names this model even when the view
        // comes back null and no window is shown.
        selectedDetail = model

        val infoView = getInfoWindowView(mapView, activity, model, infoWindowBitmap) ?: return
        // The negative offset raises the window above the marker by the precomputed pixel value.
        // The click handler gets the same activity and model.
        val infoWindow = InfoWindow(
            BitmapDescriptorFactory.fromView(infoView),
            toLatLng(model),
            -infoWindowOffsetScreenVertical,
            InfoWindowClickHandler(activity, model)
        )
        // Stored in the shared field so that clearInfoWindow can drop it together with
        // selectedDetail.
        this.infoWindow = infoWindow
        mapView.map.showInfoWindow(infoWindow)
    }

    /**
     * Does nothing unless both an activity and a detail are given. Logs a click trace with the POI
     * id and the play type label, then opens the detail's app URL only if it is not blank.
     */
    fun onCardClick(activity: Activity?, detail: PoiDetail?) {
        if (activity == null || detail == null) return

        val playTypeLabel = playTypeLabel(GSScenicNormalMapType.findByPlayType(detail.playType))
        TraceUtil.logCode(
            "c_card_details",
            mapOf(
                "actioncode" to "c_card_details",
                "POIID" to "${detail.poiId}",
                "sighttype" to playTypeLabel,
                "actiontype" to "click"
            )
        )

        val schema = detail.appUrl
        if (!schema.isNullOrBlank()) {
            GSSchema.goToBySchema(activity, schema)
        }
    }

    /** Puts the map back on its default centre and zoom. */
    fun resetMapView(map: BaiduMap) {
        map.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(defaultCenter, 14f))
    }

    fun clearInfoWindow(map: BaiduMap) {
        // Resets the shared selection state as well as hiding the window, so selectedDetail reads
        // null afterwards.
        infoWindow = null
        selectedDetail = null
        map.hideInfoWindow()
    }

    /**
     * Overload for a MapView. The zoom defaults to the current zoom, so the camera pans without
     * zooming. onComplete runs right after the animation is requested, not when it finishes.
     */
    fun animateToLatLng(
        mapView: MapView,
        latLng: LatLng?,
        zoom: Float = mapView.map.mapStatus.zoom,
        duration: Int = 500,
        onComplete: (() -> Unit)? = null
    ) {
        val map = mapView.map
        animateToLatLng(map, latLng, zoom, duration)
        onComplete?.invoke()
    }

    fun animateToLatLng(
        map: BaiduMap,
        latLng: LatLng?,
        zoom: Float = map.mapStatus.zoom,
        duration: Int = 500
    ) {
        // A null target leaves the map unchanged.
        if (latLng != null) {
            map.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, zoom), duration)
        }
    }

    /**
     * Fits the bounds into the given pixel size, which defaults to the full screen. Null bounds do
     * nothing.
     */
    fun animateToBounds(
        map: BaiduMap,
        bounds: LatLngBounds?,
        screenWidth: Int = GSSystemUtil.getScreenWidth(),
        screenHeight: Int = GSSystemUtil.getScreenHeight()
    ) {
        if (bounds != null) {
            map.animateMapStatus(
                MapStatusUpdateFactory.newLatLngBounds(bounds, screenWidth, screenHeight)
            )
        }
    }

    // A single marker is centered at zoom 14, several are fitted into their bounds
    fun animateToMarkers(
        map: BaiduMap,
        dataList: List<Marker>,
        screenWidth: Int = GSSystemUtil.getScreenWidth(),
        screenHeight: Int = GSSystemUtil.getScreenHeight()
    ) {
        // Points come from each marker's model, so a marker without a model adds (0.0, 0.0) to the
        // bounds.
        val builder = LatLngBounds.Builder()
        for (marker in dataList) {
            builder.include(toLatLng(getPoiDetail(marker)))
        }
        // An empty list leaves the camera alone, so the builder is never asked to build bounds
        // from no points.
        if (dataList.isNotEmpty()) {
            if (dataList.size == 1) {
                animateToLatLng(map, toLatLng(getPoiDetail(dataList[0])), 14f)
            } else {
                animateToBounds(map, builder.build(), screenWidth, screenHeight)
            }
        }
    }

    /**
     * Same rule as animateToMarkers, but for raw coordinates: one point is centred at zoom 14, and
     * two or more are fitted to their bounds.
     */
    fun animateToLatLngs(
        map: BaiduMap,
        dataList: List<LatLng>,
        screenWidth: Int = GSSystemUtil.getScreenWidth(),
        screenHeight: Int = GSSystemUtil.getScreenHeight()
    ) {
        val builder = LatLngBounds.Builder()
        for (latLng in dataList) {
            builder.include(latLng)
        }
        if (dataList.isNotEmpty()) {
            if (dataList.size == 1) {
                animateToLatLng(map, dataList[0], 14f)
            } else {
                animateToBounds(map, builder.build(), screenWidth, screenHeight)
            }
        }
    }

    fun addMarkersToMap(
        map: BaiduMap,
        context: Context,
        dataList: List<PoiDetail>,
        isSelected: Boolean = false
    ): MutableList<Marker> {
        // Filters the details and turns each remaining one into a marker, all with the same
        // isSelected. toMutableList runs the lazy sequence, so the markers are added at this point
        // and in list order.
        return dataList.asSequence()
            .filter(GSScenicUtilAddMarkersToMapClosure)
            .map(GSScenicUtilAddMarkersToMapClosure2(map, context, isSelected))
            .toMutableList()
    }

    /**
     * Moves the selection from currentMarker to newMarker and always returns true. The caller owns
     * the marker list and the selection: the list comes through currentMarkers, and the new
     * selection is reported through setSelectedMarker.
     */
    fun setMarkerSelectedWithMarker(
        isSelected: Boolean,
        mapView: MapView,
        activity: Activity,
        newMarker: Marker?,
        currentMarker: Marker?,
        currentMarkers: () -> MutableList<Marker>,
        setSelectedMarker: (Marker?) -> Unit
    ): Boolean {
        // Tapping the marker that is already selected only recentres the camera. The info window
        // and the icons stay as they are.
        if (newMarker != null && newMarker == currentMarker) {
            animateToLatLng(mapView, getLatLng(newMarker))
            return true
        }

        val map = mapView.map
        // Any open info window is closed and the selection state is reset before icons are
        // swapped.
        clearInfoWindow(map)

        // The old selection is replaced in the caller's list by a normal marker with no animation.
        // The removed overlay is also taken out of the list, so the list keeps holding only live
        // overlays.
        if (currentMarker != null && !isMarkerFlagged(currentMarker)) {
            val detail = getPoiDetail(currentMarker)
            if (detail != null) {
                val markerList = currentMarkers()
                removeMarkers(currentMarker)
                markerList.remove(currentMarker)
                markerList.add(createMarker(mapView.map, activity, detail, MarkerOptions.MarkerAnimateType.none, isSelected))
            }
        }

        // Cleared first, so the caller sees no selection if newMarker is null or has no model.
        setSelectedMarker(null)
        if (newMarker != null) {
            val detail = getPoiDetail(newMarker)
            if (detail != null) {
                // An unflagged marker is swapped for the highlighted alternative marker, which
                // becomes the selection. A flagged marker is reported as selected without being
                // changed.
                if (!isMarkerFlagged(newMarker)) {
                    removeMarkers(newMarker)
                    val markerList = currentMarkers()
                    markerList.remove(newMarker)
                    val selectedMarker = createSelectedMarker(mapView.map, activity, detail, MarkerOptions.MarkerAnimateType.none, isSelected)
                    markerList.add(selectedMarker)
                    setSelectedMarker(selectedMarker)
                } else {
                    setSelectedMarker(newMarker)
                }

                // Centres on the tapped point at the current zoom. The closure gets the map view,
                // activity and detail for the step that follows the move.
                animateToLatLng(
                    mapView,
                    getLatLng(newMarker),
                    onComplete = GSScenicUtilSetMarkerSelectedWithMarkerClosure2(mapView, activity, detail)
                )
            }
        }

        return true
    }

    /**
     * Readable within the module, but set only by showDetailInfoWindow and clearInfoWindow.
     */
    internal var selectedDetail: PoiDetail? = null
        private set

    /**
     * Held at object level, so one field tracks the info window for every map that uses this
     * object.
     */
    @SuppressLint("StaticFieldLeak")
    private var infoWindow: InfoWindow? = null

    /**
     * Centre used by createMapView and resetMapView, both at zoom 14.
     */
    private val defaultCenter = LatLng(31.245105, 121.506377)

    /**
     * Read once, when the object is first initialised. Each axis falls back to 0.0 when there is
     * no cached location, and getCacheLatLng is called once for each axis.
     */
    var cachedLatLng: LatLng = LatLng(
        LocationManager.instance.getCacheLatLng()?.latitude ?: 0.0,
        LocationManager.instance.getCacheLatLng()?.longitude ?: 0.0
    )

    /**
     * Converts 32 dp to pixels, scales it by 1.35 and truncates to an int. The result is used as
     * the info window's upward offset.
     */
    private val infoWindowOffsetScreenVertical = (GSSystemUtil.getPxFromDp(32f) * 1.35f).toInt()

    @JvmStatic
    fun createMapView(context: Context): MapView {
        // Starts at the default centre and zoom 14, with rotation and overlooking off and scroll
        // and zoom gestures on. configureMapView then applies the same choices again through the
        // MapView and its UiSettings.
        val options = BaiduMapOptions()
        options.mapType(BaiduMap.MAP_TYPE_NORMAL)
        options.mapStatus(
            MapStatus.Builder()
                .target(defaultCenter)
                .zoom(14f)
                .build()
        )
        options.compassEnabled(false)
        options.logoPosition(LogoPosition.logoPostionleftBottom)
        options.overlookingGesturesEnabled(false)
        options.rotateGesturesEnabled(false)
        options.scaleControlEnabled(false)
        options.scrollGesturesEnabled(true)
        options.zoomGesturesEnabled(true)
        options.zoomControlsEnabled(false)

        val mapView = MapView(context, options)
        return configureMapView(mapView)
    }

    @JvmStatic
    fun configureMapView(mapView: MapView): MapView {
        mapView.setLogoPosition(LogoPosition.logoPostionleftBottom)
        mapView.showZoomControls(false)
        mapView.showScaleControl(false)

        val baiduMap = mapView.map
        baiduMap.changeLocationLayerOrder(true)
        baiduMap.mapType = BaiduMap.MAP_TYPE_NORMAL
        baiduMap.isTrafficEnabled = false
        baiduMap.isBaiduHeatMapEnabled = false
        baiduMap.setViewPadding(0, 0, 0, 0)
        baiduMap.setMaxAndMinZoomLevel(21f, 3f)
        baiduMap.showMapPoi(true)

        baiduMap.uiSettings.isScrollGesturesEnabled = true
        baiduMap.uiSettings.isZoomGesturesEnabled = true
        baiduMap.uiSettings.isOverlookingGesturesEnabled = false
        baiduMap.uiSettings.isRotateGesturesEnabled = false

        return mapView
    }
}
