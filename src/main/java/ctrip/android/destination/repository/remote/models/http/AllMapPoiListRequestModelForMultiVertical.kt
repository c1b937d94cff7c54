/*
 * Builds a request with source, districtId and orderType set, all others null.
 */
package ctrip.android.destination.repository.remote.models.http

/**
 * orderType goes in the ninth positional slot of the parent.
 */
class AllMapPoiListRequestModelForMultiVertical(
    source: String?,
    districtId: Long?,
    orderType: String?
) : AllMapPoiListRequestModel(
    source,
    districtId,
    null,
    null,
    null,
    null,
    null,
    null,
    orderType,
    null,
    null,
    null,
    null,
    null,
    null,
    null,
    null
)
