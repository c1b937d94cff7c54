/*
 * Describes a map area by a point, a max and a min coordinate and a coordinate list, with
 * equality, hashing and printing written out over all four fields just as a data class would
 * generate them.
 */
package ctrip.android.destination.repository.remote.models.http

data class AllMapZone (
    var mapPoint: AllMapPoint? = null,
    var maxCoordinate: AllMapPoiCoordinateInfo? = null,
    var minCoordinate: AllMapPoiCoordinateInfo? = null,
    var coordinateList: List<AllMapPoiCoordinateInfo>? = null,

    ){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AllMapZone) return false

        if (mapPoint != other.mapPoint) return false
        if (maxCoordinate != other.maxCoordinate) return false
        if (minCoordinate != other.minCoordinate) return false
        // Lists compare element by element, so a null list and an empty list are not equal.
        if (coordinateList != other.coordinateList) return false

        return true
    }

    override fun hashCode(): Int {
        // Every field null gives a hash of 0.
        var result = mapPoint?.hashCode() ?: 0
        result = 31 * result + (maxCoordinate?.hashCode() ?: 0)
        result = 31 * result + (minCoordinate?.hashCode() ?: 0)
        result = 31 * result + (coordinateList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AllMapZone(mapPoint=$mapPoint, maxCoordinate=$maxCoordinate, minCoordinate=$minCoordinate, coordinateList=$coordinateList)"
    }


}
