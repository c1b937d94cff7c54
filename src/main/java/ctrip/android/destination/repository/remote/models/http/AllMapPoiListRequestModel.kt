/*
 * Holds the fields of a map POI list request as nullable mutable properties; each subclass in this
 * package sets a few and passes null for the rest.
 */
package ctrip.android.destination.repository.remote.models.http

/**
 * Open so the preset subclasses can extend it; only the last two parameters have defaults, so a
 * positional call must give all seventeen before them.
 */
open class AllMapPoiListRequestModel(
    var source: String?,
    var districtId: Long?,
    var currentDistrictId: Long?,
    var currentRankId: Long?,
    var rankSeriesLabelId: String?,
    var filterId: String?,
    var poiType: String?,
    var token: String?,
    var orderType: String?,
    var centerPoiId: Long?,
    var coordinate: AllMapPoiCoordinateInfo?,
    var locationCoordinate: AllMapPoiCoordinateInfo?,
    var collectionId: Long?,
    var distance: Double?,
    var poiIds: List<Long>?,
    var routeId: String?,
    var poiId: Long?,
    var searchAreaSource: String? = null,
    var exploreFilterList: List<String>? = null,
) {


}
