/*
 * Data holder: districtId, explorePoiId and targetPoiId have no default and must be passed; the
 * rest default to null.
 */
package ctrip.android.destination.repository.remote.models.http

data class AllMapTrafficInfoRequest(
    var districtId: Long?,
    var currentDistrictId: Long? = null,
    var locationCoordinate: AllMapPoiCoordinateInfo? = null,
    var explorePoiId: Long?,
    var targetPoiId: Long?,
    var source: String? = null

)
