/*
 * Builds a request from poiType, centerPoiId and coordinate, all others null.
 */
package ctrip.android.destination.repository.remote.models.http

/**
 * Same slots as the nearby presets, but poiType and centerPoiId may be null here.
 */
class AllMapPoiListRequestModelForSecondRank(
    source: String?,
    districtId: Long?,
    poiType: String?,
    centerPoiId: Long?,
    coordinate: AllMapPoiCoordinateInfo?
) : AllMapPoiListRequestModel(
    source, districtId, null, null, null, null,
    poiType, null, null, centerPoiId, coordinate, null, null, null, null, null, null
)
