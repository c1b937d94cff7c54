/*
 * Holds a destination filter request; only source and districtId must be passed, while the rest
 * default to zero, null or an empty list.
 */
package ctrip.android.destination.repository.remote.models.http

/**
 * @Description:目的地筛选请求bean
 */
data class AllMapDestinationRequestModel(
        var source: String?,
        var districtId: Long?,
        var currentDistrictId: Long? = 0,
        var coordinate: AllMapPoiCoordinateInfo? = null,
        var locationCoordinate: AllMapPoiCoordinateInfo? = null,
        var token: String? = null,
        var filterList: MutableList<AllMapFilter> = mutableListOf()
) {
    /**
     * Leaves currentDistrictId and both coordinates out of the printed text.
     */
    override fun toString(): String {
        return "Request(source=$source, districtId=$districtId, token=$token, filterList=$filterList)"
    }
}
