/*
 * Same no-op marker callback as the 1x1 object: any marker, including null, is ignored.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.map.CMapMarker

// 区域中心名称 Marker 回调，不做处理
internal object GSMapLayerMultiDestinationAddZoneCenterMarkerClosure1x2 : (CMapMarker?) -> Unit {
    override fun invoke(marker: CMapMarker?) {
    }
}
