/*
 * Holds a video's district id and name, defaulting to zero and empty.
 */
package ctrip.android.destination.repository.remote.models

data class GSVideoDistrict(
    var districtId: Long? = 0L,
    var districtName: String? = ""
)
