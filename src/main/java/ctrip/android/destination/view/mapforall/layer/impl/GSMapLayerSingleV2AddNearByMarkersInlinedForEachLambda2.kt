/*
 * Navigation action for a nearby point: it picks a travel mode, then opens the map navigation
 * dialog from the layer's nearby centre point to this point.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.library.utils.GSNavigationUtil
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail

/**
 * 一键到达动作：从周边中心点导航到该点位，交通方式优先取周边图层缓存的值，默认驾车。
 */
internal class GSMapLayerSingleV2AddNearByMarkersInlinedForEachLambda2(
    private val poiDetail: AllMapPoiDetail,
    private val layer: GSMapLayerSingleV2,
    private val poiList: List<*>
) : () -> Unit {
    override fun invoke() {
        var travelMode = "driving"
        val preLayer = layer.preLayer
        if (preLayer != null && preLayer is GSMapLayerNearBy) {
            // A null poiId is looked up as -1L, and a cached trafficType replaces "driving" only
            // when both info and its trafficType are non-null.
            val info = preLayer.getCachedTrafficInfo(poiDetail.poiId ?: -1L)
            if (info != null) {
                val trafficType = info.trafficType
                if (trafficType != null) {
                    travelMode = trafficType
                }
            }
        }
        // Missing names fall back to the fixed start and end labels.
        GSNavigationUtil.popMapNavigationDialog(
            layer.mapView2.activity,
            layer.nearCenterPoi?.mapMarkerCoordinate(),
            layer.nearCenterPoi?.poiName ?: "起点",
            poiDetail.coordinate?.toCtripMapLatLng(),
            poiDetail.poiName ?: "终点",
            travelMode
        )
    }
}
