/*
 * Carries the fields of a poi detail request: a source, the district, poi, rank and branch ids, an
 * optional coordinate and a poi type.
 */
package ctrip.android.destination.repository.remote.models.http

/**
 * source, districtId, poiId and poiType have no default, so each must be passed, though null is
 * accepted; currentDistrictId defaults to 0 and cannot be null.
 */
data class AllMapPoiDetailRequestModel(

    var source: String?,

    /**
     * @full Int64
     */
    var districtId: Long?,

    /**
     * @full Int64
     */
    var currentDistrictId: Long = 0,

    /**
     * @full Int64
     */
    var poiId: Long?,

    /**
     * @full Int64
     */
    var rankId: Long? = 0,
    var branchId: Long? = 0,

    var coordinate: AllMapPoiCoordinateInfo? = null,

    var poiType: String?,
) {

    override fun toString(): String {
        return "AllMapPoiDetailRequestModel(source=$source, districtId=$districtId, currentDistrictId=$currentDistrictId, poiId=$poiId, rankId=$rankId, branchId=$branchId, coordinate=$coordinate, poiType=$poiType)"
    }
}
