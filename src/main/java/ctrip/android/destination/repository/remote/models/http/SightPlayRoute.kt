/*
 * Holds one play route of a sight: its id, name, play count, feature tags, route and photo-spot
 * POI lists, path coordinates and a selected position.
 */
package ctrip.android.destination.repository.remote.models.http

import ctrip.android.destination.content.repository.remote.models.http.LatLng

/**
 * Every field is nullable with a null default except selectedPosition, which starts at 0, so an
 * instance can be built with no arguments.
 */
data class SightPlayRoute(
    var routeId: Int? = null,
    var routeName: String? = null,
    var playCount: Int? = null,
    var routeFeatureList: List<String>? = null,
    var sightRouteItemList: List<PoiDetail>? = null,
    var sightPhotoPlaceList: List<PoiDetail>? = null,
    var pathCoorList: List<LatLng>? = null,
    var selectedPosition: Int = 0
)
