/*
 * Shows one POI over the map: setViewData fills the detail card, draws the POI's marker and, when
 * the layer came from the nearby flow, adds the reply's ranked POIs as small nearby markers.
 * Static flags in the companion pass state from the nearby layer to the next single layer it
 * opens. fromNearby is taken, and cleared, by the first layer built after it is set. The layer
 * keeps its own list of nearby markers, so it can remove exactly those on refresh or destroy while
 * the base class handles the main marker.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import android.view.View
import android.widget.FrameLayout
import ctrip.android.destination.R
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetailRequestModel
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetailResponseModel
import ctrip.android.destination.view.mapforall.GSAllMapContract
import ctrip.android.destination.view.mapforall.layer.GSAbstractMapLayer
import ctrip.android.destination.view.mapforall.layer.impl.viewholder.GSMapSingleViewHolderV2
import ctrip.android.map.CMapMarker
import ctrip.android.map.CMapMarkerBean
import ctrip.android.map.CtripMapMarkerModel

/**
 * The single-POI layer that GSMapLayerSingle.goTo opens: the POI's marker and detail card
 * (GSMapSingleViewHolderV2) and, when it was opened from the nearby layer, the other nearby POIs
 * as small markers that open their own detail. Written from its callers (GSMapLayerSingle.goTo and
 * its closures, GSMapLayerNearBy) and its closures (GSMapLayerSingleV2*).
 *
 * @param poiDetail the nearby layer's centre POI when opened from it, else null
 * @param isOutSideNearBy opened from a nearby marker rather than from the list
 */
open class GSMapLayerSingleV2(
    view: GSAllMapContract.View,
    request: AllMapPoiDetailRequestModel,
    poiDetailInit: AllMapPoiDetailResponseModel?,
    isMovePoiToFirst: Boolean?,
    fromNearDetailMapIcon: Boolean?,
    poiDetail: AllMapPoiDetail?,
    val isOutSideNearBy: Boolean
) : GSMapLayerSingle(view, request, poiDetailInit, isMovePoiToFirst, fromNearDetailMapIcon) {

    companion object {
        /**
         * Shared by all instances, so a flag set for one layer stays until cleared or changed.
         */
        private var skipCollect = false
        private var fromNearby = false

        /** The nearby layer asks the next single layer not to refresh collect states on its own. */
        fun setSkipCollect(skip: Boolean) {
            skipCollect = skip
        }

        fun clearSkipCollect() {
            skipCollect = false
        }

        /** The next single layer is opened from the nearby layer. */
        fun setFromNearby(nearby: Boolean) {
            fromNearby = nearby
        }
    }

    /** The nearby layer's centre POI, from which the nearby markers navigate. */
    val nearCenterPoi: AllMapPoiDetail? = poiDetail

    /** The screen, as the nearby-marker actions name it. */
    val mapView2: GSAllMapContract.View
        get() = view

    /** The layer under this one. */
    val preLayer: GSAbstractMapLayer?
        get() = verticalLayer

    /** What this layer shows, handed back to the nearby layer when a nearby marker is tapped. */
    val singleLayerData: AllMapPoiDetailResponseModel?
        get() = lastResponseModel

    /** Set before the map moves to a tapped nearby POI, so that move asks for nothing. */
    var isIgnoreMoveRequest = false

    /**
     * Reads the shared flag once, at construction, and resets it, so only the next layer built
     * sees it; later layers start with false.
     */
    private val openedFromNearby = fromNearby.also { fromNearby = false }

    /**
     * Only the nearby markers this layer placed, kept apart from the main POI marker.
     */
    private val nearbyMarkers = ArrayList<CMapMarker>()

    override val layerView: View by lazy(GSMapLayerSingleV2LayerViewClosure2(view))

    private val cardContainer: FrameLayout by lazy { layerView.findViewById<FrameLayout>(R.id.gs_all_map_layer_single_card_container) }

    /**
     * The card is the layout's card view, found on first read.
     */
    private val cardHolder: GSMapSingleViewHolderV2 by lazy {
        GSMapSingleViewHolderV2(layerView.findViewById(R.id.gs_all_map_layer_single_card))
    }

    /**
     * The height is computed once, on first read, by its closure.
     */
    protected val topExpandAndMenuHeight: Int by lazy(GSMapLayerSingleV2TOPEXPANDANDEMNUHEIGHTClosure2)

    override fun setViewData(poiDetail: AllMapPoiDetail, onMarkerSelected: (() -> Unit)?) {
        hideEmptyView()
        cardHolder.itemView.visibility = View.VISIBLE
        // The trace is a function, so it is built when the card needs it. A POI without an id
        // traces an empty id.
        cardHolder.extraTrace = { mapOf("poiid" to (poiDetail.poiId?.toString() ?: ""), "maptype" to getLayerType().name) }
        cardHolder.updateInfo(view, poiDetail, getLayerType().name, 0, false)
        cardHolder.bindDetail(poiDetail)
        // The callback is only invoked when the caller gave one.
        showMarker(poiDetail, GSMapLayerSingleV2SetViewDataClosure { onMarkerSelected?.invoke() })
        // Nearby markers appear for layers opened from the nearby layer or from a nearby marker.
        if (openedFromNearby || isOutSideNearBy) {
            // Ranked POIs become details that share the shown POI's district; with no reply or no
            // ranked list, no nearby markers are added.
            addNearByMarkers(lastResponseModel?.rankPoiInfoList?.map {
                AllMapPoiDetail(poiId = it.poiId, districtId = poiDetail.districtId, poiType = it.poiType, poiName = it.poiName, coordinate = it.coordinate)
            } ?: emptyList())
        }
    }

    /** Puts the other nearby POIs on the map: a tap opens the POI, its bubble navigates there. */
    protected open fun addNearByMarkers(poiList: List<AllMapPoiDetail>) {
        // Earlier nearby markers are removed first, so repeated calls do not stack markers.
        removeNearByMarkers()
        val beans = ArrayList<CMapMarkerBean>()
        val placed = ArrayList<AllMapPoiDetail>()
        // Entries with the same id as poiDetail, or without a usable coordinate, are skipped.
        // placed therefore stays aligned with the markers the map returns.
        poiList.forEach { poi ->
            if (poi.poiId == poiDetail?.poiId) return@forEach
            val coordinate = poi.coordinate?.toCtripMapLatLng() ?: return@forEach
            beans.add(CMapMarkerBean().apply {
                markerModel = CtripMapMarkerModel().apply {
                    mType = CtripMapMarkerModel.MarkerType.ICON
                    mIconType = CtripMapMarkerModel.MarkerIconType.POI
                    mMarkerSize = CtripMapMarkerModel.MarkerSize.SMALL
                    mCoordinate = coordinate
                }
                bubbleModel = CtripMapMarkerModel().apply {
                    mType = CtripMapMarkerModel.MarkerType.CARD
                    mCardType = CtripMapMarkerModel.MarkerCardType.DEFAULT_LITE
                    mTitle = poi.poiName
                    mCoordinate = coordinate
                }
                markerCallback = GSMapLayerSingleV2CreateMarkerBeanClosure4(GSMapLayerSingleV2AddNearByMarkersInlinedForEachLambda1(poi, this@GSMapLayerSingleV2, poiList))
                bubbleCallback = GSMapLayerSingleV2CreateMarkerBeanClosure5(GSMapLayerSingleV2AddNearByMarkersInlinedForEachLambda2(poi, this@GSMapLayerSingleV2, poiList))
            })
            placed.add(poi)
        }
        // Marker i is linked to placed[i] and kept in nearbyMarkers; when the map adds nothing,
        // neither list changes.
        addToMapsSync(beans)?.forEachIndexed { i, marker ->
            placed.getOrNull(i)?.mapMarker = marker
            nearbyMarkers.add(marker)
        }
    }

    private fun removeNearByMarkers() {
        // Removes only this layer's nearby markers and empties the list, so a second call does
        // nothing.
        nearbyMarkers.forEach { it.remove() }
        nearbyMarkers.clear()
    }

    override fun showEmptyView(type: EmptyType) {
        cardHolder.itemView.visibility = View.GONE
        // Old content is removed before the empty view is added, so repeated calls show one empty
        // view.
        cardContainer.removeAllViews()
        cardContainer.addView(createEmptyView(type))
        cardContainer.visibility = View.VISIBLE
    }

    private fun hideEmptyView() {
        cardContainer.removeAllViews()
        cardContainer.visibility = View.GONE
    }

    override fun refreshLayerData() {
        // Asks again with the current request and replaces the stored reply, so the card and
        // markers are redrawn from the new data.
        requestPoiDetail(currentRequestModel, updateResponseModel = true)
    }

    /**
     * The whole layer view counts as covering the map.
     */
    override fun getLayerHeight(): Float = layerView.height.toFloat()

    override fun onDestroy() {
        // Nearby markers are removed before the base destroy tears down the rest of the layer.
        removeNearByMarkers()
        super.onDestroy()
    }
}
