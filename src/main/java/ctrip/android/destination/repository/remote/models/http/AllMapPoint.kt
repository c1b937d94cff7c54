/*
 * Models one map point and the marker drawn for it. Equality and hash both use only id, so
 * collections of points match and group them by id alone.
 */
package ctrip.android.destination.repository.remote.models.http

import ctrip.android.map.CMapMarker

data class AllMapPoint(
    var id: String? = null,
    var type: Int? = null,
    var tempType: Int? = null,
    var districtId: Long? = null,
    var poiType: String? = null,
    var icon: String? = null,
    var name: String? = null,
    var jumpUrl: String? = null,
    var coordinate: AllMapPoiCoordinateInfo? = null,
    var mapMarker: CMapMarker? = null,
){
    /**
     * Only id is compared, so two points with the same id but different names, coordinates or
     * markers are treated as the same point.
     */
    override fun equals(other: Any?): Boolean {
        if(other == null || other !is AllMapPoint) {
            return false
        }
        // 如果 ID 值为空或 空字符串，则直接返回不等
        return  !this.id.isNullOrBlank() && this.id == other.id
   }

    override fun toString(): String {
        return "($id,$name,marker=$mapMarker type=$type poiType=$poiType)"
    }

    /**
     * A null id contributes 0 to the hash.
     */
    override fun hashCode(): Int {
        // Hashing on id alone keeps equal points in the same bucket, since equals looks at nothing
        // else.
        val idHashCode = id?.hashCode() ?: 0
        return idHashCode
    }
}
