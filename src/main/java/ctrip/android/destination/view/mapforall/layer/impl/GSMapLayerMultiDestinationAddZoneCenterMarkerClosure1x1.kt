/*
 * Receives the added zone-center marker, which may be null, and does nothing with it.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.map.CMapMarker

// 区域中心名称 Marker 回调，不做处理
internal object GSMapLayerMultiDestinationAddZoneCenterMarkerClosure1x1 : (CMapMarker?) -> Unit {
    override fun invoke(marker: CMapMarker?) {
    }
}
