/*
 * Function object that turns each point of interest into a map Marker through
 * GSScenicUtil.createMarker, reusing the same map, context and selected flag on every call.
 */
package ctrip.android.destination.view.mapforscenicroute.manager.util

import android.content.Context

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.Marker

import ctrip.android.destination.repository.remote.models.http.PoiDetail

/**
 * addMarkersToMap函数的Marker生成器
 */
internal class GSScenicUtilAddMarkersToMapClosure2(
    private val map: BaiduMap,
    private val context: Context,
    private val selected: Boolean
) : (PoiDetail) -> Marker {
    override fun invoke(detail: PoiDetail): Marker {
        return GSScenicUtil.createMarker(map, context, detail, isSelected = selected)
    }
}
