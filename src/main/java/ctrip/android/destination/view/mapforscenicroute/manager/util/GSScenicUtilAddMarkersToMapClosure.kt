/*
 * Filter for markers added to the map: keeps a point of interest only when
 * GSScenicUtil.isValidLatLng accepts its coordinates.
 */
package ctrip.android.destination.view.mapforscenicroute.manager.util

import ctrip.android.destination.repository.remote.models.http.PoiDetail

/**
 * addMarkersToMap函数的过滤器
 */
internal object GSScenicUtilAddMarkersToMapClosure : (PoiDetail) -> Boolean {
    override fun invoke(detail: PoiDetail): Boolean {
        return GSScenicUtil.isValidLatLng(detail)
    }
}
