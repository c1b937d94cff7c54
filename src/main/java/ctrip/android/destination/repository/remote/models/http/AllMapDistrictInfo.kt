/*
 * Holds one district entry with its id, name, subtitle and coordinate.
 */
package ctrip.android.destination.repository.remote.models.http

data class AllMapDistrictInfo(
    var districtId: Long? = null,
    var districtName: String? = null,
    var subtitle: String? = null,
    var coordinate: AllMapPoiCoordinateInfo? = null
) {
    fun isUnLimitedDistrict(): Boolean {
        // An id of -1 marks the unlimited entry.
        return districtId != null && districtId == -1L
    }
}
