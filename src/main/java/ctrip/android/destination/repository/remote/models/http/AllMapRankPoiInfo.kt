/*
 * Models one ranked point of interest with its icon and coordinate. Equality compares all five
 * fields and the hash combines the same five, so equal objects always hash equally.
 */
package ctrip.android.destination.repository.remote.models.http

data class AllMapRankPoiInfo(
    var poiId: Long? = null,
    var poiType: String? = null,
    var poiName: String? = null,
    var mapIcon: String? = null,
    var coordinate: AllMapPoiCoordinateInfo? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AllMapRankPoiInfo) return false
        return poiId == other.poiId &&
                poiType == other.poiType &&
                poiName == other.poiName &&
                mapIcon == other.mapIcon &&
                coordinate == other.coordinate
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, with null counting as 0. For
        // example, if every field is null the result is 0. Int overflow wraps silently.
        var result = poiId?.hashCode() ?: 0
        result = 31 * result + (poiType?.hashCode() ?: 0)
        result = 31 * result + (poiName?.hashCode() ?: 0)
        result = 31 * result + (mapIcon?.hashCode() ?: 0)
        result = 31 * result + (coordinate?.hashCode() ?: 0)
        return result
    }
}
