/*
 * Carries one nearby gate of a point of interest, with its coordinate, recommendation flag, taxi
 * link and notice texts.
 */
package ctrip.android.destination.repository.remote.models.http

data class NearbyPoiGateInfo(
        var poiId: Long? = null,
        var name: String? = null,
        var coordinate: AllMapPoiCoordinateInfo? = null,
        var isRecommend: Boolean? = false,
        var takeTaxiUrl: String? = null,
        var notice: String? = null,
        var localTraffic: String? = null
) {
    /**
     * Adds getIsRecommend and setIsRecommend beside Kotlin's own isRecommend and setRecommend
     * accessors; all of them read or write the same field.
     */
    fun setIsRecommend(isRecommend: Boolean?) {
        this.isRecommend = isRecommend
    }

    fun getIsRecommend(): Boolean? {
        return isRecommend
    }
}
