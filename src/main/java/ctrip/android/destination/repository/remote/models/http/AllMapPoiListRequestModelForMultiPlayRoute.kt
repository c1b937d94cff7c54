/*
 * Builds a request with source, districtId, poiId and routeId set, other fields null.
 */
package ctrip.android.destination.repository.remote.models.http

/**
 * routeId becomes "0" when the caller omits it; an explicit null still reaches the parent as null.
 */
class AllMapPoiListRequestModelForMultiPlayRoute(
    source: String?,
    districtId: Long?,
    poiId: Long?,
    routeId: String? = "0"
) : AllMapPoiListRequestModel(
    source,
    districtId,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    routeId = routeId,
    poiId = poiId
)
