/*
 * Builds a request with only source, districtId and poiId set, all other fields null.
 */
package ctrip.android.destination.repository.remote.models.http

/**
 * Arguments are positional: poiId is the seventeenth, so adding a parent parameter earlier would
 * shift it.
 */
class AllMapPoiListRequestModelForMultiPlayNormal(
    source: String?,
    districtId: Long?,
    poiId: Long?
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
    null,
    poiId
)
