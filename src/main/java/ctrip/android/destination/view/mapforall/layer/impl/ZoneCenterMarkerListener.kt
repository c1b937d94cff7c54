/*
 * Reacts to fetched map properties by adding a zone-center name marker once the zoom allows it. It
 * builds a word marker at the point's coordinate and adds it synchronously through the
 * destination. The first returned marker is stored as the destination's POI marker, and then the
 * bubble is shown.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.repository.remote.models.http.AllMapPoint
import ctrip.android.destination.view.mapforall.util.buildWordsMarkerBean
import ctrip.android.map.OnMapPropertiesGetListener
import ctrip.android.map.model.CMapProperty

/**
 * 地图缩放级别达到要求时，添加区域中心名称 Marker
 */
internal class ZoneCenterMarkerListener(
    private val point: AllMapPoint,
    private val destination: GSMapLayerMultiDestination,
) : OnMapPropertiesGetListener {

    override fun onMapPropertiesGet(properties: CMapProperty) {
        // A zoom equal to the threshold passes, and only lower levels return early.
        if (properties.zoomLevel < destination.zoomThreshold) {
            return
        }
        // Without a coordinate, nothing is added and no destination state changes.
        val coordinate = point.coordinate ?: return
        val bean = buildWordsMarkerBean("区域中心", coordinate.toCtripMapLatLng())
        // If addMarkers returns null or an empty list, poiMarker becomes null.
        destination.poiMarker = destination.addMarkersSync(listOf(bean))?.firstOrNull()
        // This is set even when no marker came back and poiMarker is null.
        destination.bubbleVisible = true
    }
}
