/*
 * Deferred action that, when invoked, shows the info window for the given point on the given map
 * view through GSScenicUtil.showDetailInfoWindow, with no bitmap argument.
 */
package ctrip.android.destination.view.mapforscenicroute.manager.util

import android.app.Activity

import com.baidu.mapapi.map.MapView

import ctrip.android.destination.repository.remote.models.http.PoiDetail

/**
 * 设置InfoWindow选中状态
 */
internal class GSScenicUtilSetMarkerSelectedWithMarkerClosure2(
    private val mapView: MapView,
    private val activity: Activity,
    private val detail: PoiDetail
) : () -> Unit {
    override fun invoke() {
        GSScenicUtil.showDetailInfoWindow(mapView, activity, detail)
    }
}
