/*
 * Shows one category of points of interest at a time on a Baidu map, chosen by four radio buttons
 * inflated from a layout. reset sorts a response's spots into four PoiDetail lists by play type
 * and hides the buttons of empty categories. Checking a button calls addToMap, which clears the
 * shown category's markers, adds markers for the new one, zooms to them and then reports the type
 * to the caller. Marker selection goes through MapOverlayUtils and keeps the current pick in
 * selectedMarker. initialize must run before reset or any map method, because they all read the
 * lateinit view.
 */
package ctrip.android.destination.content.modules.mapforscenicroute.view



import ctrip.android.destination.R
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RadioButton
import androidx.core.view.isVisible
import com.baidu.mapapi.map.Marker
import ctrip.android.destination.content.modules.mapforscenicroute.GSScenicMapContract
import ctrip.android.destination.content.modules.mapforscenicroute.manager.util.MapOverlayUtils
import ctrip.android.destination.content.modules.mapforscenicroute.models.GSScenicNormalMapType
import ctrip.android.destination.content.repository.remote.models.http.GetSightPlayMapInfoResponseModel
import ctrip.android.destination.content.repository.remote.models.http.PoiDetail

class GSScenicMapNormalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Side length applied to each button's top drawable in initialize; it is resolved on first
     * access.
     */
    private val dp36: Int by lazy(GSScenicMapNormalViewDp36Closure2)
    /**
     * These lazy lookups run only after init has inflated the layout that holds these ids.
     */
    private val radioSight: RadioButton by lazy { findViewById(R.id.rbSight) }
    private val radioFunny: RadioButton by lazy { findViewById(R.id.rbFunny) }
    private val radioAct: RadioButton by lazy { findViewById(R.id.rbAct) }
    private val radioTakePicture: RadioButton by lazy { findViewById(R.id.rbTakePicture) }

    /**
     * Point lists for each category, refilled by reset; dataListFun holds the PROJECT category.
     */
    internal var dataListTakePicture: MutableList<PoiDetail> = ArrayList()
    internal var dataListSight: MutableList<PoiDetail> = ArrayList()
    internal var dataListFun: MutableList<PoiDetail> = ArrayList()
    internal var dataListAct: MutableList<PoiDetail> = ArrayList()

    /**
     * Markers on the map for each category; addToMap clears the shown category's list before it
     * fills the next one.
     */
    internal var markersTakePicture: MutableList<Marker> = ArrayList()
    internal var markersSight: MutableList<Marker> = ArrayList()
    internal var markersProject: MutableList<Marker> = ArrayList()
    internal var markersAct: MutableList<Marker> = ArrayList()

    /**
     * Category on screen; it is the default type for addToMap, clearMarkers, showMarkers and
     * markersOf.
     */
    private var mapType = GSScenicNormalMapType.SIGHT
    /**
     * Marker currently highlighted; it is removed and set to null whenever any marker list is
     * cleared.
     */
    internal var selectedMarker: Marker? = null

    /**
     * Set by reset to false only when all four lists are empty; while it is false, addToMap does
     * nothing.
     */
    var hasValuesToShow = true
        private set

    private lateinit var view: GSScenicMapContract.GSScenicMapView

    init {
        LayoutInflater.from(context).inflate(R.layout.gs_layout_scenic_play_map_list, this)
    }

    fun initialize(
        view: GSScenicMapContract.GSScenicMapView,
        onTypeChecked: (GSScenicNormalMapType) -> Unit
    ) {
        this.view = view
        // Index 1 is the top compound drawable, so the layout must give each button one, or this
        // call fails.
        radioSight.compoundDrawables[1].setBounds(0, 0, dp36, dp36)
        // addToMap sets isChecked itself, so this listener also fires when addToMap is called from
        // code for a button that was not checked, and onTypeChecked is reached then too.
        radioSight.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                addToMap(GSScenicNormalMapType.SIGHT)
                onTypeChecked(GSScenicNormalMapType.SIGHT)
            }
        }
        // Clicking toggles the check before onClick runs, so on a first tap the markers already
        // exist and the map zooms to the category's points.
        radioSight.setOnClickListener {
            if (markersSight.isNotEmpty()) {
                MapOverlayUtils.zoomToPois(
                    view.getBaiduMap(),
                    dataListSight
                )
            }
        }

        radioFunny.compoundDrawables[1].setBounds(0, 0, dp36, dp36)
        radioFunny.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                addToMap(GSScenicNormalMapType.PROJECT)
                onTypeChecked(GSScenicNormalMapType.PROJECT)
            }
        }
        // PROJECT pairs markersProject with dataListFun.
        radioFunny.setOnClickListener {
            if (markersProject.isNotEmpty()) {
                MapOverlayUtils.zoomToPois(
                    view.getBaiduMap(),
                    dataListFun
                )
            }
        }

        radioAct.compoundDrawables[1].setBounds(0, 0, dp36, dp36)
        radioAct.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                addToMap(GSScenicNormalMapType.ACT)
                onTypeChecked(GSScenicNormalMapType.ACT)
            }
        }
        radioAct.setOnClickListener {
            if (markersAct.isNotEmpty()) {
                MapOverlayUtils.zoomToPois(
                    view.getBaiduMap(),
                    dataListAct
                )
            }
        }

        radioTakePicture.compoundDrawables[1].setBounds(0, 0, dp36, dp36)
        radioTakePicture.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                addToMap(GSScenicNormalMapType.TAKE_PICTURE)
                onTypeChecked(GSScenicNormalMapType.TAKE_PICTURE)
            }
        }
        radioTakePicture.setOnClickListener {
            if (markersTakePicture.isNotEmpty()) {
                MapOverlayUtils.zoomToPois(
                    view.getBaiduMap(),
                    dataListTakePicture
                )
            }
        }
    }

    /**
     * Rebuilds the category lists from a response; the old markers are removed first.
     */
    @SuppressLint("InflateParams")
    fun reset(responseModel: GetSightPlayMapInfoResponseModel) {
        // This runs before the lists change, while mapType still names the shown category, so that
        // category's markers are taken off the map.
        removeFromMap()
        dataListAct.clear()
        dataListFun.clear()
        dataListSight.clear()
        dataListTakePicture.clear()
        // Spots whose playType maps to no known type count as sights; a null item list adds nothing.
        responseModel.sightPlaySpotList?.forEach { mapInfo ->
            when (GSScenicNormalMapType.getByPlayType(mapInfo.playType)) {
                GSScenicNormalMapType.SIGHT -> {
                    mapInfo.sightPlaySpotItemList?.run { dataListSight.addAll(this) }
                }
                GSScenicNormalMapType.PROJECT -> {
                    mapInfo.sightPlaySpotItemList?.run { dataListFun.addAll(this) }
                }
                GSScenicNormalMapType.ACT -> {
                    mapInfo.sightPlaySpotItemList?.run { dataListAct.addAll(this) }
                }
                GSScenicNormalMapType.TAKE_PICTURE -> {
                    mapInfo.sightPlaySpotItemList?.run { dataListTakePicture.addAll(this) }
                }
                else -> {}
            }
        }

        // A button is shown only for a category that has points, for example a response with only
        // sight spots leaves just radioSight visible.
        radioSight.isVisible = dataListSight.isNotEmpty()
        radioFunny.isVisible = dataListFun.isNotEmpty()
        radioAct.isVisible = dataListAct.isNotEmpty()
        radioTakePicture.isVisible = dataListTakePicture.isNotEmpty()
        hasValuesToShow = dataListSight.isNotEmpty()
                || dataListFun.isNotEmpty()
                || dataListAct.isNotEmpty()
                || dataListTakePicture.isNotEmpty()
        // Only the no-data case changes this view's visibility here.
        if (!hasValuesToShow) {
            this.isVisible = false
        }
    }

    /**
     * With no argument it redraws the current category, for example after reset.
     */
    fun addToMap(type: GSScenicNormalMapType = mapType) {
        if (hasValuesToShow) {
            // Markers of the previous category are removed before mapType changes, since
            // removeFromMap clears by the current mapType.
            removeFromMap()
            mapType = type
            when (mapType) {
                GSScenicNormalMapType.SIGHT -> {
                    radioSight.isChecked = true
                }
                GSScenicNormalMapType.PROJECT -> {
                    radioFunny.isChecked = true
                }
                GSScenicNormalMapType.ACT -> {
                    radioAct.isChecked = true
                }
                GSScenicNormalMapType.TAKE_PICTURE -> {
                    radioTakePicture.isChecked = true
                }
                else -> {}
            }
            // This runs after the radio update, so markers reflect the final mapType.
            showMarkers()
        }
    }

    fun removeFromMap() {
        clearMarkers()
    }

    /**
     * Clears the markers of the given category, by default the one on screen.
     */
    private fun clearMarkers(type: GSScenicNormalMapType = mapType) {
        clearMarkerList(markersOf(type))
    }

    /**
     * Wipes the whole map overlay, then removes each listed marker and the selected marker one by
     * one, so that neither the list nor selectedMarker points at markers that are gone.
     */
    private fun clearMarkerList(list: MutableList<Marker>) {
        MapOverlayUtils.clearMap(view.getBaiduMap())
        list.forEach {
            MapOverlayUtils.removeMarkers(it)
        }
        list.clear()
        MapOverlayUtils.removeMarkers(selectedMarker)
        selectedMarker = null
    }

    /**
     * Clearing first means repeated calls for the same type replace markers instead of duplicating
     * them; for example, calling it twice for ACT still leaves one marker per act point.
     */
    private fun showMarkers(type: GSScenicNormalMapType = mapType) {
        clearMarkers(type)
        when (type) {
            GSScenicNormalMapType.SIGHT -> {
                markersSight.addAll(
                    MapOverlayUtils.addMarkers(
                        view.getBaiduMap(),
                        view.getMarkerContext(),
                        dataListSight
                    )
                )
            }
            GSScenicNormalMapType.ACT -> {
                markersAct.addAll(
                    MapOverlayUtils.addMarkers(
                        view.getBaiduMap(),
                        view.getMarkerContext(),
                        dataListAct
                    )
                )
            }
            GSScenicNormalMapType.PROJECT -> {
                markersProject.addAll(
                    MapOverlayUtils.addMarkers(
                        view.getBaiduMap(),
                        view.getMarkerContext(),
                        dataListFun
                    )
                )
            }
            GSScenicNormalMapType.TAKE_PICTURE -> {
                markersTakePicture.addAll(
                    MapOverlayUtils.addMarkers(
                        view.getBaiduMap(),
                        view.getMarkerContext(),
                        dataListTakePicture
                    )
                )
            }
            else -> {}
        }
        // Zooms to the markers just added, which may be an empty list if the category has no
        // points.
        MapOverlayUtils.zoomToMarkers(view.getBaiduMap(), markersOf(type))
    }

    /**
     * Each of the four types maps to its own marker list, so the result is never shared between
     * categories.
     */
    private fun markersOf(type: GSScenicNormalMapType = mapType): MutableList<Marker> = when (type) {
        GSScenicNormalMapType.SIGHT -> markersSight
        GSScenicNormalMapType.ACT -> markersAct
        GSScenicNormalMapType.PROJECT -> markersProject
        GSScenicNormalMapType.TAKE_PICTURE -> markersTakePicture
    }

    /**
     * Looks only in the shown category for a marker whose attached PoiDetail equals poi; a null
     * poi or no match passes null on to the selection call.
     */
    fun setMarkerSelectedWithPoi(poi: PoiDetail?): Boolean {
        return setMarkerSelectedWithMarker(markersOf().find {
            MapOverlayUtils.getPoiDetail(it) == poi
        })
    }

    /**
     * MapOverlayUtils decides the selection; the first lambda gives it the marker list for a play
     * type, and the second stores the marker it picks in selectedMarker.
     */
    fun setMarkerSelectedWithMarker(destMarker: Marker?): Boolean {
        return MapOverlayUtils.selectMarker(
            view.getMapView(),
            view.getSelectionContext(),
            destMarker,
            selectedMarker,
            { markersOf(GSScenicNormalMapType.getByPlayType(it)) },
            { selectedMarker = it }
        )
    }
}
