/*
 * Response holding a result code, map style, scheduling URL and the district entries.
 */
package ctrip.android.destination.repository.remote.models.http

data class AllMapDistrictListResponseModel(
    var result: Int? = null,
    var mapStyle: String? = null,
    var schedulingUrl: String? = null,
    var districtInfoList: MutableList<AllMapDistrictInfo>? = null
)
