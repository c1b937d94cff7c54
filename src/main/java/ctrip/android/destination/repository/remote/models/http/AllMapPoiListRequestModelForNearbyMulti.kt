/*
 * Builds a nearby request like the single-search preset but without search area or filter list.
 */
package ctrip.android.destination.repository.remote.models.http

/**
 * poiType and centerPoiId must be non-null; searchAreaSource and exploreFilterList are passed null
 * explicitly.
 */
class AllMapPoiListRequestModelForNearbyMulti(
    source: String?,
    districtId: Long?,
    poiType: String,
    centerPoiId: Long,
    coordinate: AllMapPoiCoordinateInfo?
) : AllMapPoiListRequestModel(
    source, districtId,
    null, null, null, null, poiType,
    null, null, centerPoiId, coordinate, null, null, null, null,
    null, null, null, null
)
