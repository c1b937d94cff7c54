package ctrip.android.destination.repository.remote.models.http

/**
 * Reply of the scenic-spot play map: the spots by play type, the routes (empty when none) and the
 * address of the full route list.
 */
data class GetSightPlayMapInfoResponseModel(
    var sightPlaySpotList: List<SightPlaySpot>? = null,
    var sightPlayRouteList: List<SightPlayRoute> = emptyList(),
    var jumpPlayRouteListUrl: String? = null
)
