package ctrip.android.destination.repository.remote.models.http

/**
 * The place the nearby map is centred on: where it is, how to get there (trafficType is
 * "walking", "driving", ...) and its gates.
 */
data class NearbyCurrentPoiInfo(
    var poiId: Long? = null,
    var poiName: String? = null,
    var address: String? = null,
    var coordinate: AllMapPoiCoordinateInfo? = null,
    var traffic: String? = null,
    var trafficType: String? = null,
    var takeTaxiUrl: String? = null,
    var gateList: List<NearbyPoiGateInfo?>? = null
)
