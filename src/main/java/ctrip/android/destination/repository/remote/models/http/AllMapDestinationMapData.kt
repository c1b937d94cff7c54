/*
 * Holds a destination's map data: point and zone lists, an original map that defaults to a new
 * instance, a more-link and a title.
 */
package ctrip.android.destination.repository.remote.models.http

data class AllMapDestinationMapData(
    var poiInfoList: MutableList<AllMapPoiDetail>? = null,
    var zoneList: MutableList<AllMapZoneInfo>? = null,
    var originalMap:AllMapOriginalMap? = AllMapOriginalMap(),
    var moreUrl:String? = null,
    var title:String? = null

){
    /**
     * Prints list sizes instead of entries, so a null list shows as "null"; moreUrl and title are
     * left out.
     */
    override fun toString(): String = "MapData(poiInfoList=${poiInfoList?.size}," +
            " zoneList=${zoneList?.size}, originalMap=$originalMap)"
}
