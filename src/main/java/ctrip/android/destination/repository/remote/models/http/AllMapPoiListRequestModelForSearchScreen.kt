/*
 * Builds an on-screen search request from a coordinate and a distance.
 */
package ctrip.android.destination.repository.remote.models.http

/**
 * coordinate fills slot eleven and distance, non-null here, slot fourteen.
 */
class AllMapPoiListRequestModelForSearchScreen(
    source: String?,
    districtId: Long?,
    coordinate: AllMapPoiCoordinateInfo?,
    distance: Double
) : AllMapPoiListRequestModel(
    source, districtId, null, null, null, null, null, null, null,
    null, coordinate, null, null, distance, null, null, null
)
