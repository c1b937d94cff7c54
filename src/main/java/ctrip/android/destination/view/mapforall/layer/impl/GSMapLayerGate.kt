/*
 * Shows a map layer for one gate of a POI, reached from the layer beneath it and returning to that
 * layer when closed. `onCreateLayer` first fills the traffic line, from the gate's local text or
 * through a repository request. It then binds the gate card and its menu buttons. Traffic text is
 * written to this card and also pushed back into the layer beneath, when that layer is a
 * `GSMapLayerNearBy`; the same layer's list visibility is set when the search or close button pops
 * this layer. `onResume` sets up the map: it hides the toolbar, toggles loading, centers on the
 * gate's coordinate and registers center-change handlers.
 */
package ctrip.android.destination.view.mapforall.layer.impl



import ctrip.android.destination.R
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import ctrip.android.destination.library.base.isValid
import ctrip.android.destination.library.base.setTextAndVisible
import ctrip.android.destination.library.base.toPxFromDp2
import ctrip.android.destination.library.schema.GSSchema
import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GSNavigationUtil
import ctrip.android.destination.library.utils.GSViewUtil
import ctrip.android.destination.repository.remote.models.http.AllMapTrafficInfoRequest
import ctrip.android.destination.repository.remote.models.http.NearbyCurrentPoiInfo
import ctrip.android.destination.repository.remote.models.http.NearbyPoiGateInfo
import ctrip.android.destination.view.mapforall.GSAllMapContract
import ctrip.android.destination.view.mapforall.layer.GSAbstractMapLayer
import ctrip.android.destination.view.mapforall.layer.GSMapLayerType
import ctrip.android.destination.view.mapforall.layer.impl.extensions.updateBubbleTrafficInfo
import ctrip.android.destination.view.mapforall.layer.impl.extensions.updateGateTraffic
import ctrip.android.destination.view.util.TraceUtil

/**
 * `anchorPoi` is the POI being explored and may be null; `poiGateInfo` is the gate this card
 * describes, and its `poiId` is the target of the traffic request.
 */
open class GSMapLayerGate(
    view: GSAllMapContract.View,
    val anchorPoi: NearbyCurrentPoiInfo?,
    val poiGateInfo: NearbyPoiGateInfo
) : GSAbstractMapLayer(view) {

    companion object {
        /**
         * Builds a new gate layer and pushes it onto the view's layer manager, passing `function`
         * through to `pushLayer` unchanged.
         */
        fun show(
            view: GSAllMapContract.View,
            info: NearbyCurrentPoiInfo?,
            gateInfo: NearbyPoiGateInfo,
            function: (() -> Unit)?
        ) {
            view.layerManager.pushLayer(GSMapLayerGate(view, info, gateInfo), function)
        }
    }

    /**
     * These views are looked up lazily from `layerView`, so they must not be read before the layer
     * view exists; `bindPoiGate` runs only after `super.onCreateLayer()`.
     */
    private val arrowIv by lazy { layerView.findViewById<ImageView>(R.id.gs_id_arrow) }
    private val closeIv by lazy { layerView.findViewById<ImageView>(R.id.gs_id_close) }
    private val nearbyGateName by lazy { layerView.findViewById<TextView>(R.id.gs_id_name) }
    private val nearbyGateRecommendTag by lazy { layerView.findViewById<TextView>(R.id.gs_id_recommend_tag) }
    private val nearbyGateTraffic by lazy { layerView.findViewById<TextView>(R.id.gs_id_traffic) }
    private val nearbyGateNoticeIcon by lazy { layerView.findViewById<TextView>(R.id.gs_id_notice_icon) }
    private val nearbyGateNotice by lazy { layerView.findViewById<TextView>(R.id.gs_id_notice_text) }
    private val nearbyGateMenuSearch by lazy { layerView.findViewById<View>(R.id.gs_id_menu_search) }
    private val nearbyGateMenuNavigate by lazy { layerView.findViewById<View>(R.id.gs_id_menu_navigate) }
    private val nearbyGateMenuTaxi by lazy { layerView.findViewById<View>(R.id.gs_id_menu_taxi) }

    // The layer that was shown before this one (usually the nearby layer)
    private val verticalLayer: GSAbstractMapLayer? by lazy { view.layerManager.previousLayer }

    override fun getLayerType(): GSMapLayerType {
        return GSMapLayerType.POI_GATE
    }

    /**
     * The layer height is fixed at 200 dp, converted to pixels for the current screen density.
     */
    override fun getLayerHeight(): Float {
        return 200.toPxFromDp2().toFloat()
    }

    override fun onCreateLayer() {
        super.onCreateLayer()
        // Passing false means no loading indicator and no map recentering, and local traffic text
        // is preferred when the gate has any.
        requestTraffic(false)
        bindPoiGate(poiGateInfo)
    }

    protected open fun bindPoiGate(poiGateInfo: NearbyPoiGateInfo) {
        nearbyGateName.text = poiGateInfo.name
        // `isRecommend` is nullable, so null is treated the same as false and hides the tag.
        nearbyGateRecommendTag.visibility = if (poiGateInfo.isRecommend == true) View.VISIBLE else View.GONE
        if (TextUtils.isEmpty(poiGateInfo.notice)) {
            nearbyGateNotice.visibility = View.GONE
            nearbyGateNoticeIcon.visibility = View.GONE
        } else {
            nearbyGateNotice.text = poiGateInfo.notice
            nearbyGateNotice.visibility = View.VISIBLE
            nearbyGateNoticeIcon.visibility = View.VISIBLE
        }

        // Taxi entry is hidden when there is no taxi url or the anchor poi is reached on foot
        if (!TextUtils.isEmpty(poiGateInfo.takeTaxiUrl)) {
            // A null `anchorPoi` or null `trafficType` is not equal to "walking", so the taxi
            // entry still shows in those cases.
            if (anchorPoi?.trafficType != "walking") {
                nearbyGateMenuTaxi.visibility = View.VISIBLE
                nearbyGateMenuTaxi.setOnClickListener {
                    if (!GSViewUtil.isDoubleClicked()) {
                        TraceUtil.logTrace("c_gs_map_poi_taxi", mutableMapOf("actioncode" to "c_gs_map_poi_taxi"))
                        GSSchema.goToBySchema(view.context(), poiGateInfo.takeTaxiUrl)
                    }
                }
            } else {
                nearbyGateMenuTaxi.visibility = View.GONE
            }
        } else {
            nearbyGateMenuTaxi.visibility = View.GONE
        }
        // When no traffic type is known, navigation defaults to "driving", and a missing gate name
        // gets a fixed fallback label.
        nearbyGateMenuNavigate.setOnClickListener {
            if (!GSViewUtil.isDoubleClicked()) {
                TraceUtil.logTrace("c_gs_map_poi_guide", mutableMapOf("actioncode" to "c_gs_map_poi_guide"))
                GSNavigationUtil.popMapNavigationDialogWithLocating(
                    view.activity,
                    toLatLng = poiGateInfo.coordinate?.toCtripMapLatLng(),
                    toWhere = poiGateInfo.name ?: "终点",
                    navigationType = anchorPoi?.trafficType ?: "driving"
                )
            }
        }
        // Search pops this layer and leaves the nearby list hidden, while close pops it and shows
        // the list.
        nearbyGateMenuSearch.setOnClickListener {
            refreshNearbyLayer(false)
        }
        closeIv.setOnClickListener {
            refreshNearbyLayer(true)
        }

    }

    /**
     * `tips` marks a user-driven refresh: it shows the loading indicator, forces a network request
     * even when local text exists, and recenters the map on the gate once the request returns.
     */
    private fun requestTraffic(tips: Boolean) {
        if (tips) {
            view.setLoadingVisible(true)
        }
        val request = AllMapTrafficInfoRequest(districtId = view.districtId, explorePoiId = anchorPoi?.poiId, targetPoiId = poiGateInfo.poiId)
        // Use the locally known traffic text unless a fresh request was asked for
        if (!tips && !TextUtils.isEmpty(poiGateInfo.localTraffic)) {
            setTrafficText(false, poiGateInfo.localTraffic)
        } else {
            // Both callbacks clear map overlays first. Only a non-null response with `result`
            // equal to 0 updates the text, so a failure or any other result leaves the previous
            // traffic line unchanged.
            view.repository.requestTrafficInfo(request,
                onSuccess = {
                    view.clearMapOverlays()
                    GSLogUtil.e(tag, it.toString())
                    if (it != null && it.result == 0) {
                        // An empty `trafficInfo` falls back to the address. For example,
                        // `trafficInfo` "" with address "Gate B" shows "Gate B".
                        setTrafficText(true, if (TextUtils.isEmpty(it.trafficInfo)) it.address else it.trafficInfo)
                        if (tips) {
                            view.mapView.setMapCenter(poiGateInfo.coordinate?.toCtripMapLatLng())
                        }
                    }
                },
                onFailure = {
                        code: Int?, msg: String? ->
                    view.clearMapOverlays()
                    if (tips) {
                        view.mapView.setMapCenter(poiGateInfo.coordinate?.toCtripMapLatLng())
                    }
                    GSLogUtil.e(tag, "getTrafficInfo  draw router line by request failure")
                    GSLogUtil.e(tag, "$code - $msg")
                }
            )
        }
    }

    /**
     * `update` is true only for network results. Only those results are written back into the
     * nearby layer's gate data, while the marker bubble is refreshed in both cases.
     */
    private fun setTrafficText(update: Boolean, address: String?) {
        nearbyGateTraffic.setTextAndVisible(address)
        // `verticalLayer` is lazy, so the previous layer is captured at its first read here or in
        // `refreshNearbyLayer`, and that value is kept from then on.
        val nearByLayer = this.verticalLayer
        if (nearByLayer is GSMapLayerNearBy) {
            if (update) {
                nearByLayer.updateGateTraffic(poiGateInfo.poiId, address ?: "")
            }
            // A null gate `poiId` is looked up under key 0L in `poiMarkers`, and a null address
            // becomes an empty string.
            nearByLayer.updateBubbleTrafficInfo(nearByLayer.poiMarkers[poiGateInfo.poiId ?: 0L], address ?: "")
        }
    }

    private fun refreshNearbyLayer(listVisible: Boolean) {
        // The pop happens only while a `POI_GATE` layer is on top, so a click that arrives after
        // another layer has replaced it does not pop that other layer.
        if (view.layerManager.topLayerType == GSMapLayerType.POI_GATE) {
            val nearByLayer = this.verticalLayer
            if (nearByLayer is GSMapLayerNearBy) {
                nearByLayer.setListVisible(listVisible)
            }
            view.layerManager.popLayer()
        }
    }

    override fun onResume() {
        super.onResume()
        // The center-change handler is registered only if this callback does not land within the
        // double-click window checked by `GSViewUtil`.
        view.configureMapView(true) {
            if (!GSViewUtil.isDoubleClicked()) {
                view.setOnMapCenterChanged {
                    if (!it.isValid()) return@setOnMapCenterChanged
                    // The same point is passed twice, so the zoom is computed for a single
                    // location.
                    setMapCenterWithZoomLevel(arrayListOf(it, it))
                }
            }
        }
        view.setToolbarVisible(false)
        view.setLoadingState(false)
        view.createTextView(false) {
        }
        view.showMapWithCallback(false) {
        }
        // Recenters the map on the gate coordinate in the loading-state callback, after the map
        // has been shown above.
        view.setLoadingState(true) {
            view.mapView.setMapCenter(poiGateInfo.coordinate?.toCtripMapLatLng())
        }

        showLocation()
    }

    /**
     * Registers a center-change handler that shows the current location and fits the bounds to the
     * new center, skipping invalid centers.
     */
    private fun showLocation() {
        view.configureMapView(true) {
            view.setOnMapCenterChanged {
                if (!it.isValid()) return@setOnMapCenterChanged
                view.mapView.showCurrentLocation()
                fitBoundsWithPadding(arrayListOf(it, it), hashMapOf())
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
