/*
 * Converts a route point from the response model into a Baidu map coordinate before it is placed
 * on the map.
 */
package ctrip.android.destination.content.modules.mapforscenicroute.view

import ctrip.android.destination.content.repository.remote.models.http.LatLng

internal object GSScenicMapRouteViewAddToMapClosure : (LatLng) -> com.baidu.mapapi.model.LatLng {
    /**
     * A missing lat or lng becomes 0.0, so a point with null lat and lng 120.0 maps to (0.0,
     * 120.0).
     */
    override fun invoke(point: LatLng): com.baidu.mapapi.model.LatLng =
        com.baidu.mapapi.model.LatLng(point.lat ?: 0.0, point.lng ?: 0.0)
}
