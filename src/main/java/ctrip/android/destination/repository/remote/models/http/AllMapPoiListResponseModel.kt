/*
 * Holds twelve mutable nullable values, each null until set: a numeric result, flags, strings, a
 * token, three lists and one current item.
 */
package ctrip.android.destination.repository.remote.models.http

data class AllMapPoiListResponseModel(
    var result: Int? = null,
    var isTraveling: Boolean? = null,
    var mapStyle: String? = null,
    var schedulingUrl: String? = null,
    var hasPlayRoute: Boolean? = null,
    var audioTourUrl: String? = null,
    var playRouteListUrl: String? = null,
    var token: String? = null,
    var poiInfoList: List<AllMapPoiDetail>? = null,
    var rankCategoryList: List<AllMapRankPoiInfo>? = null,
    var tabList: List<AllMapTabInfo>? = null,
    var currentPoi: NearbyCurrentPoiInfo? = null
) {
    // get/set pair next to the generated isTraveling()/setTraveling()
    fun setIsTraveling(isTraveling: Boolean?) {
        // Writes the property's own backing field, so both setter names change one shared value,
        // null included.
        this.isTraveling = isTraveling
    }

    fun getIsTraveling(): Boolean? {
        return isTraveling
    }
}
