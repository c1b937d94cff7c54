/*
 * Wraps the list of map points, which starts empty rather than null.
 */
package ctrip.android.destination.repository.remote.models.http

data class AllMapOriginalMap(
    var mapPointList: MutableList<AllMapPoint>? = mutableListOf()
) {
    override fun toString(): String {
        // Prints only the number of points, or null if the list was set to null.
        return "OriginalMap(mapPointList=${mapPointList?.size})"
    }
}
