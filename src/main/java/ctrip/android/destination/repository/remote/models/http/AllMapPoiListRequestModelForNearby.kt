/*
 * Builds a nearby request around a centre POI, the only preset that also sets searchAreaSource and
 * the filter list.
 */
package ctrip.android.destination.repository.remote.models.http

/**
 * poiType and centerPoiId are non-null here; fastFilterList is stored as exploreFilterList.
 */
class AllMapPoiListRequestModelForNearby(
    source: String?,
    districtId: Long?,
    poiType: String,
    centerPoiId: Long,
    coordinate: AllMapPoiCoordinateInfo?,
    searchAreaSource: String?,
    fastFilterList: List<String>?
) : AllMapPoiListRequestModel(
    source, districtId,
    null, null, null, null, poiType,
    null, null, centerPoiId, coordinate, null, null, null, null,
    null, null, searchAreaSource, fastFilterList
)
