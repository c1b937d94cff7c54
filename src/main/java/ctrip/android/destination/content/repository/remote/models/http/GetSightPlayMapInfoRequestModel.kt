/*
 * Request body naming the sight to fetch map data for and the coordinate type to use.
 */
package ctrip.android.destination.content.repository.remote.models.http

data class GetSightPlayMapInfoRequestModel(
    var sightId: Int,
    var coordType: Int
)
