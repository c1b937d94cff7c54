/*
 * A nearby-POI map layer that reuses the horizontal pager from GSMapLayerMultiHorizontal. It pulls
 * the POI flagged isCenter out of each incoming list and draws it separately, as an icon marker
 * and as a bold text-card marker showing its name. The text marker is added only once the zoom
 * reaches zoomLevelAddCenterText. Zoom changes reach the layer through mapStatusListener, which is
 * registered in onResume and removed in onPause and onDestroy. centerPoi, the two markers and
 * isAddedCenterPoiTextToMap are state shared by the add and remove helpers, and clearAndHideLayer
 * resets all of it.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import android.graphics.Color
import android.view.View
import android.widget.TextView
import ctrip.android.destination.library.base.toDpFromPx
import ctrip.android.destination.library.base.toPxFromDp
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GSViewUtil
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.repository.remote.models.http.AllMapTabInfo
import ctrip.android.destination.view.mapforall.layer.GSMapLayerType
import ctrip.android.map.CMapMarker
import ctrip.android.map.CMapMarkerBean
import ctrip.android.map.CtripMapLatLng
import ctrip.android.map.CtripMapMarkerModel
import ctrip.android.map.OnMapPropertiesGetListener
import ctrip.android.map.OnMapStatusChangeListener
import ctrip.android.map.model.CMapProperty

/**
 * 附近地图图层
 */
class GSMapLayerNearbyMulti protected constructor() :
    GSMapLayerMultiHorizontal(null, null, null) {
    /**
     * The lookup runs once on first access and its result is cached for the layer's lifetime. That
     * first access happens in onCreateLayer, after super.onCreateLayer().
     */
    private val closeButton by lazy(GSMapLayerNearbyMultiBtnCloseNearbyClosure2(this))
    /**
     * Set only by extractCenterPoi and cleared only by clearAndHideLayer, so a new list without a
     * center POI keeps the previous one.
     */
    private var centerPoi: AllMapPoiDetail? = null
    /**
     * Non-null only while the center icon marker is on the map.
     */
    private var centerPoiMarker: CMapMarker? = null
    private var centerPoiTextMarker: CMapMarker? = null
    /**
     * On each zoom change, adds the center text marker at or above the threshold and removes it
     * below.
     */
    private val mapStatusListener = object : OnMapStatusChangeListener {
        override fun onZoomChange(zoom: Double) {
            if (GSLogUtil.getDebug()) {
                GSLogUtil.w(tag, "OnMapStatusChangeListener onZoomChange zoom=${zoom}, zoomLevelAddCenterText=${zoomLevelAddCenterText}")
            }
            if (zoom >= zoomLevelAddCenterText) {
                addCenterPoiTextToMap()
            } else {
                removeCenterPoiTextMarker()
            }
        }

        override fun onMapCenterChange(cMapWevLatLng: CtripMapLatLng?) {}
    }
    /**
     * Both onZoomChange and the getMapProperties callback compare against this value; at 0f, a
     * zoom of 12.0 satisfies 12.0 >= 0 and the text is shown.
     */
    private val zoomLevelAddCenterText = 0f  // 地图级别大于等于这个值则显示文案
    /**
     * Passed to setTrafficVisible in enableRefreshButton; as a constant false, every call hides
     * it.
     */
    private val cityEnabled = false
    override fun getLayerType() = GSMapLayerType.NEARBY_MULTI
    override val isHighlightMarker = true
    override val isEmptyStateEnabled = true
    override val isBubbleEnabled = false

    // 供关闭按钮的懒加载查找访问图层视图
    internal val layerRootView: View get() = layerView


    override fun onCreateLayer() {
        super.onCreateLayer()
        closeButton.setOnClickListener {
            // The double-click guard stops rapid taps from logging twice and popping more than one
            // layer.
            if (!GSViewUtil.isDoubleClicked()) {
                view.traceManager.logTraceEvent(
                    "c_poi_nearby_close", true, hashMapOf(
                        "maptype" to getLayerType().name
                    )
                )
                view.layerManager.popLayer()
            }
        }
        updateCloseButtonVisibility()
    }

    private fun updateCloseButtonVisibility() {
        // The close button is shown only when parentLayer is non-null; it is re-evaluated on
        // create, resume and full reset.
        closeButton.visibility = if (parentLayer == null) View.GONE else View.VISIBLE
    }

    override fun onResume() {
        if (GSLogUtil.getDebug()) {
            GSLogUtil.w(tag, "onResume start")
        }
        // Registered on every resume and paired with removal in onPause, so zoom callbacks arrive
        // only while the layer is resumed.
        addMapListener()
        super.onResume()
        if (GSLogUtil.getDebug()) {
            GSLogUtil.w(tag, "onResume enableBtnCity")
        }
        // Makes the same createTextView(false, ...) call as enableBtnCity.
        view.createTextView(false) { }
        updateCloseButtonVisibility()

        if (GSLogUtil.getDebug()) {
            GSLogUtil.w(tag, "onResume end")
        }
    }

    override fun onPause() {
        super.onPause()
        // Removed on both pause and destroy; removing twice must be tolerated by view.
        removeMapListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        removeMapListener()
    }

    private fun addMapListener() {
        view.addMapStatusListener(mapStatusListener)
    }

    private fun removeMapListener() {
        view.removeMapStatusListener(mapStatusListener)
    }

    override fun enableRefreshButton() {
        view.setTrafficVisible(cityEnabled)
    }

    /**
     * The center POI is split out only when markCenter is true; otherwise the list passes through
     * and centerPoi is left untouched.
     */
    override fun filterNewData(
        markCenter: Boolean,
        defaultSelectIndex: Int,
        newValidDataList: List<AllMapPoiDetail>
    ): List<AllMapPoiDetail> {
        val filteredNewData = super.filterNewData(markCenter, defaultSelectIndex, newValidDataList)
        return if (markCenter) {
            extractCenterPoi(filteredNewData)
        } else {
            filteredNewData
        }
    }

    override fun filterPoisByTab(
        tabInfo: AllMapTabInfo,
        validPoiInfoList: List<AllMapPoiDetail>
    ): List<AllMapPoiDetail> {
        // Tab filtering always splits off the center POI, whatever markCenter would have been.
        return extractCenterPoi(super.filterPoisByTab(tabInfo, validPoiInfoList))
    }

    /**
     * For [A, B(center), C] this returns [A, C] and sets centerPoi to B; with two center POIs the
     * last one wins.
     */
    private fun extractCenterPoi(filteredNewData: List<AllMapPoiDetail>): List<AllMapPoiDetail> {
        val onLyPois = mutableListOf<AllMapPoiDetail>()
        filteredNewData.forEachIndexed { index, nearbyPoiItemData ->
            if (nearbyPoiItemData.isCenter == true) {
                centerPoi = nearbyPoiItemData
            } else {
                onLyPois.add(nearbyPoiItemData)
            }
        }
        return onLyPois
    }


    override fun addMarkersToMapOnViewPagerChanged(
        pagerData: Int,
        currentPagerList: List<AllMapPoiDetail>
    ) {
        // After the base class draws the page markers, the center icon is re-added and the text
        // marker is attempted, so they follow every page change.
        super.addMarkersToMapOnViewPagerChanged(pagerData, currentPagerList)
        addCenterPoiToMap()
        addCenterPoiTextToMap()
    }

    override fun removeFromMap(currentPagerData: List<AllMapPoiDetail>?) {
        super.removeFromMap(currentPagerData)
        // Only a null argument clears the center markers; removing one page's markers leaves the
        // center POI on the map.
        if (currentPagerData == null) {
            removeCenterPoiMarker()
            removeCenterPoiTextMarker()
        }
    }

    private fun addCenterPoiToMap() {
        // Removing first keeps repeated page changes from stacking duplicate icon markers.
        removeCenterPoiMarker()
        centerPoi?.let { centerPoi ->
            centerPoiMarker = addToMap(
                model = createCenterPoiMarkerModel(centerPoi),
                onMarkerClick = {
                    onMapTouch()
                }
            )
            GSLogUtil.w(tag, "center poi added, centerPoiMarker=null?${centerPoiMarker == null}, centerPoi=${this.centerPoi}")
        }
    }

    /**
     * True once the text marker has been added in the properties callback; only
     * removeCenterPoiTextMarker resets it.
     */
    private var isAddedCenterPoiTextToMap = false
    private fun addCenterPoiTextToMap() {
        GSLogUtil.w(tag, "addCenterPoiTextToMap start, centerPoi=$centerPoi, isAddedCenterPoiTextToMap=${isAddedCenterPoiTextToMap}")
        if (isAddedCenterPoiTextToMap) {
            GSLogUtil.e(tag, "addCenterPoiTextToMap 已添加")
            return
        }
        // Also resets the flag and drops any stale text marker before the asynchronous zoom check.
        removeCenterPoiTextMarker()
        // Zoom is read asynchronously; the flag is set only inside the callback, so each callback
        // checks it again before adding a text marker.
        view.mapView.getMapProperties(object : OnMapPropertiesGetListener {
            override fun onMapPropertiesGet(cMapProperty: CMapProperty) {
                GSLogUtil.w(tag, "addCenterPoiTextToMap zoomLevel=${cMapProperty.zoomLevel}, zoomLevelAddCenterText=${zoomLevelAddCenterText}")
                if (cMapProperty.zoomLevel >= zoomLevelAddCenterText) {
                    // Returns from the callback only, with no marker added, if centerPoi was
                    // cleared before the zoom arrived.
                    val centerPoi = centerPoi ?: return
                    if (isAddedCenterPoiTextToMap) return
                    // A 14-character name becomes its first 10 characters plus "...", giving 13
                    // characters; a name of exactly 10 is kept, and a null name becomes "".
                    val poiName = if ((centerPoi.poiName?.length ?: 0) > 10) {
                        "${centerPoi.poiName?.subSequence(0, 10)}..."
                    } else {
                        centerPoi.poiName ?: ""
                    }
                    val model = CtripMapMarkerModel().apply {
                        mType = CtripMapMarkerModel.MarkerType.CARD
                        mCardType = CtripMapMarkerModel.MarkerCardType.WORDS
                        wordsColor = Color.parseColor("#3A7DA3")
                        titleFontSize = toDpFromPx(13)
                        titleAlign = CtripMapMarkerModel.TitleAlignDirection.CENTER
                        isTitleBold = true
                        wordsMultiline = false
                        // Single-line text capped at 10 characters per line matches the
                        // 10-character truncation above.
                        maxStringCountInLine = 10
                        dotVisible = false
                        mTitle = poiName
                        mCoordinate = centerPoi.coordinate?.toCtripMapLatLng()
                        yOffset = 12
                    }
                    // firstOrNull yields null when the call returns null or an empty list; the
                    // flag below is still set, so later calls return early until it is reset.
                    centerPoiTextMarker = addMarkersSync(listOf(CMapMarkerBean().apply {
                        setMarkerModel(model)
                    }))?.firstOrNull()
                    isAddedCenterPoiTextToMap = true
                    GSLogUtil.w(tag, "addCenterPoiTextToMap centerPoiTextMarker=null?${centerPoiTextMarker == null}, centerPoi=$centerPoi")
                }
            }
        })
        GSLogUtil.w(tag, "addCenterPoiTextToMap end")
    }

    private fun removeCenterPoiMarker() {
        // Does nothing when no icon marker exists.
        centerPoiMarker?.run {
            remove()
            centerPoiMarker = null
            GSLogUtil.w(tag, "center poi removed, centerPoiMarker=null?${centerPoiMarker == null}, centerPoi=$centerPoi")
        }
    }
    private fun removeCenterPoiTextMarker() {
        centerPoiTextMarker?.run {
            remove()
            centerPoiTextMarker = null
            GSLogUtil.w(tag, "center poi text removed, centerPoiTextMarker=null?${centerPoiTextMarker == null}, centerPoi=$centerPoi")
        }
        // Reset even when no marker existed, so the next addCenterPoiTextToMap call is not
        // blocked.
        isAddedCenterPoiTextToMap = false
    }

    /**
     * Besides removing both markers, forgets centerPoi, so the add helpers do nothing until new
     * data marks a center.
     */
    override fun clearAndHideLayer(animate: Boolean) {
        super.clearAndHideLayer(animate)
        removeCenterPoiMarker()
        removeCenterPoiTextMarker()
        centerPoi = null
    }

    /**
     * The icon is placed at mapMarkerCoordinate(), while the text marker uses
     * coordinate?.toCtripMapLatLng().
     */
    private fun createCenterPoiMarkerModel(centerPoi: AllMapPoiDetail): CtripMapMarkerModel {
        return CtripMapMarkerModel().apply {
            mType = CtripMapMarkerModel.MarkerType.ICON
            mIconStyle = CtripMapMarkerModel.MarkerIconStyle.DEFAULT
            mIconType = CtripMapMarkerModel.MarkerIconType.POI
            mCoordinate = centerPoi.mapMarkerCoordinate()
            isSelected = false
        }
    }

    /**
     * isEnabled is ignored; every call passes false.
     */
    override fun enableBtnCity(isEnabled: Boolean) {
        // 隐藏掉列表图层的【该地区】按钮
        view.createTextView(false, object :
            Function1<TextView, Unit> {
            override fun invoke(textView: TextView) {
            }
        })
    }

    override fun onResetLayerViewsCompletely() {
        super.onResetLayerViewsCompletely()
        // Reapplies the parentLayer visibility rule after the base class rebuilds the layer views.
        updateCloseButtonVisibility()
    }

    override fun updateTabLayoutVisibility() {
        super.updateTabLayoutVisibility()

        // Sets the height to 254 dp when the tab layout is visible and 219 dp otherwise, then
        // reassigns layoutParams so the view lays out again.
        layerView.layoutParams.apply {
            height = toPxFromDp(
                if (this@GSMapLayerNearbyMulti.isTabLayoutVisible()) 254 else 219
            )
        }.let {
            layerView.layoutParams = it
        }
    }

    companion object
}
