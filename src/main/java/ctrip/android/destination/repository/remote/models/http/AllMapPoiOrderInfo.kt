/*
 * Holds ten mutable nullable values, mostly strings plus one flag, each null until set; data-class
 * equality and copy cover all ten.
 */
package ctrip.android.destination.repository.remote.models.http

data class AllMapPoiOrderInfo(
    var orderName: String? = null,
    var useDate: String? = null,
    var completeDate: String? = null,
    var count: String? = null,
    var detailUrl: String? = null,
    var orderStatus: String? = null,
    var roomTypeName: String? = null,
    var hotelNights: String? = null,
    var isHourRoom: Boolean? = null,
    var hourRoomTime: String? = null
) {
    // get/set pair next to the generated isHourRoom()/setHourRoom()
    fun setIsHourRoom(isHourRoom: Boolean?) {
        this.isHourRoom = isHourRoom
    }

    /**
     * Returns the property's backing field directly, giving null when unset or set to null.
     */
    fun getIsHourRoom(): Boolean? {
        return isHourRoom
    }
}
