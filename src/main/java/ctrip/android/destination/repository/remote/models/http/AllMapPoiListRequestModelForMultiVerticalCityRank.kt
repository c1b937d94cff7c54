/*
 * Builds a ranking request with source, districtId, currentRankId and rankSeriesLabelId set.
 */
package ctrip.android.destination.repository.remote.models.http

/**
 * currentRankId and rankSeriesLabelId fill slots four and five; currentDistrictId, slot three,
 * stays null.
 */
class AllMapPoiListRequestModelForMultiVerticalCityRank(
    source: String?,
    districtId: Long?,
    currentRankId: Long?,
    rankSeriesLabelId: String?
) : AllMapPoiListRequestModel(
    source,
    districtId,
    null,
    currentRankId,
    rankSeriesLabelId,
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
    null
)
