/*
 * Response holding the sight's play spots and routes; either list may be null when absent.
 */
package ctrip.android.destination.content.repository.remote.models.http

data class GetSightPlayMapInfoResponseModel(
    var sightPlaySpotList: List<SightPlaySpot>? = null,
    var sightPlayRouteList: List<SightPlayRoute>? = null
)
