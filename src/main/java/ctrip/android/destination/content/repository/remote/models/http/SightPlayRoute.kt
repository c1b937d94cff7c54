/*
 * Describes one route in a play detail: its name and features, the sight and photo-spot points it
 * passes, the path coordinates, and which sight is selected. Equality and hashing cover every
 * field.
 */
package ctrip.android.destination.content.repository.remote.models.http

/**
 * 玩法详情路线信息
 */
data class SightPlayRoute(
    /** 路线id */
    var routeId: Int? = null,
    /** 路线名称 */
    var routeName: String? = null,
    var playCount: Int? = null,
    /** 特色列表 */
    var routeFeatureList: List<String>? = null,
    /** 景点列表 */
    var sightRouteItemList: List<PoiDetail>? = null,
    /**摄影点列表 */
    var sightPhotoPlaceList: List<PoiDetail>? = null,
    /** 路线坐标列表 */
    var pathCoorList: List<LatLng>? = null,
    /** 选中的景点 */
    var selectedPosition: Int = 0
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SightPlayRoute) return false

        if (routeId != other.routeId) return false
        if (routeName != other.routeName) return false
        if (playCount != other.playCount) return false
        if (routeFeatureList != other.routeFeatureList) return false
        // Lists compare element by element with PoiDetail.equals, so items are matched by ids and
        // name rather than by every field.
        if (sightRouteItemList != other.sightRouteItemList) return false
        if (sightPhotoPlaceList != other.sightPhotoPlaceList) return false
        if (pathCoorList != other.pathCoorList) return false
        // selectedPosition takes part in equality, so the same route with a different selected
        // sight compares unequal.
        if (selectedPosition != other.selectedPosition) return false

        return true
    }

    override fun hashCode(): Int {
        // hashCode on a nullable Int yields 0 for null, matching the ?: 0 used on the lines below.
        var result = routeId.hashCode()
        result = 31 * result + (routeName?.hashCode() ?: 0)
        result = 31 * result + (playCount?.hashCode() ?: 0)
        result = 31 * result + (routeFeatureList?.hashCode() ?: 0)
        result = 31 * result + (sightRouteItemList?.hashCode() ?: 0)
        result = 31 * result + (sightPhotoPlaceList?.hashCode() ?: 0)
        result = 31 * result + (pathCoorList?.hashCode() ?: 0)
        result = 31 * result + selectedPosition
        return result
    }

}
