/*
 * Builds a request that sets only source, districtId and collectionId and leaves every other field
 * null.
 */
package ctrip.android.destination.repository.remote.models.http

/**
 * Named arguments tie each value to its field; searchAreaSource and exploreFilterList are left out
 * and so take their null defaults.
 */
class AllMapPoiListRequestModelForMulti(
    source: String?,
    districtId: Long?,
    collectionId: Long?
) : AllMapPoiListRequestModel(
    source = source,
    districtId = districtId,
    currentDistrictId = null,
    currentRankId = null,
    rankSeriesLabelId = null,
    filterId = null,
    poiType = null,
    token = null,
    orderType = null,
    centerPoiId = null,
    coordinate = null,
    locationCoordinate = null,
    collectionId = collectionId,
    distance = null,
    poiIds = null,
    routeId = null,
    poiId = null
)
