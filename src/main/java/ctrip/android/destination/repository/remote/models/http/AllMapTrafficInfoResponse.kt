/*
 * Holds four nullable reply fields and replaces the generated equality, hashing and printing with
 * hand-written versions over them.
 */
package ctrip.android.destination.repository.remote.models.http

data class AllMapTrafficInfoResponse (
    var result: Int? = null,
    var trafficInfo: String? = null,
    var trafficType: String? = null,
    var address: String? = null
){
    override fun toString(): String {
        // Address is not printed, so instances that differ only in address print alike but compare
        // unequal.
        return "AllMapTrafficInfoResponse(result=$result, trafficInfo=$trafficInfo, trafficType=$trafficType)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AllMapTrafficInfoResponse) return false

        if (result != other.result) return false
        if (trafficInfo != other.trafficInfo) return false
        if (trafficType != other.trafficType) return false
        if (address != other.address) return false

        return true
    }

    override fun hashCode(): Int {
        // With result 1 and every string null the hash goes 1, 31, 961, 29791; a null result
        // starts at 0.
        var result1 = result ?: 0
        result1 = 31 * result1 + (trafficInfo?.hashCode() ?: 0)
        result1 = 31 * result1 + (trafficType?.hashCode() ?: 0)
        result1 = 31 * result1 + (address?.hashCode() ?: 0)
        return result1
    }
}
