/*
 * Holds one sightseeing play route as a mutable model whose fields all default to null when
 * absent.
 */
package ctrip.android.destination.content.repository.remote.models

import ctrip.android.destination.content.repository.remote.models.http.LatLng

data class SightPlayRoute @JvmOverloads constructor(
    var routeId: Int? = null,
    var name: String? = null,
    var imageUrl: String? = null,
    var routeFeatureList: List<String>? = null,
    var playTime: String? = null,
    var playCount: Int? = null,
    var routeItemSimplePoiList: List<RouteItemSimplePoi>? = null,
    var routeTips: String? = null,
    var routePoiDetailList: List<RoutePoiDetail>? = null,
    var isLike: Boolean? = null,
    var recommendCount: Int? = null,
    var unrecommendCount: Int? = null,
    var pathCoorList: List<LatLng>? = null,
)
