/*
 * Holds a poi detail response: a result code, a map style, a travelling flag, the poi detail and a
 * list of rank poi info, all nullable and null by default.
 */
package ctrip.android.destination.repository.remote.models.http

data class AllMapPoiDetailResponseModel(
    var result: Int? = null,
    var mapStyle: String? = null,

    var isTraveling: Boolean? = null,

    var poiDetail: AllMapPoiDetail? = null,

    var rankPoiInfoList: MutableList<AllMapRankPoiInfo>? = null,
) {
    /**
     * Writes straight to isTraveling, keeping null as null.
     */
    fun setIsTraveling(isTraveling: Boolean?) {
        this.isTraveling = isTraveling
    }

    fun getIsTraveling(): Boolean? {
        return isTraveling
    }

    override fun toString(): String {
        return "AllMapPoiDetailResponseModel(result=$result, mapStyle=$mapStyle, isTraveling=$isTraveling, poiDetail=$poiDetail, rankPoiInfoList=$rankPoiInfoList)"
    }
}
