/*
 * Builds a request carrying a list of chosen POI ids plus source and districtId.
 */
package ctrip.android.destination.repository.remote.models.http

/**
 * poiIds is non-null here and fills the fifteenth positional slot.
 */
class AllMapPoiListRequestModelForMultiSelected(
    source: String?,
    districtId: Long?,
    poiIds: List<Long>
) : AllMapPoiListRequestModel(
    source, districtId,
    null, null, null, null, null, null, null, null,
    null, null, null, null, poiIds, null, null
)
