/*
 * Holds a latitude/longitude pair with the name of its coordinate system, and converts it into a
 * CtripMapLatLng tagged with the matching GeoType.
 */
package ctrip.android.destination.repository.remote.models.http

import ctrip.android.map.CtripMapLatLng
import ctrip.geo.convert.GeoType
import java.util.Locale

data class AllMapPoiCoordinateInfo(
    /**
     * @full String ("WGS84", "GCJ02", "BD09")
     */
    var type: String? = null,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0
) {
    fun toCtripMapLatLng(): CtripMapLatLng {
        // The type is lower-cased before matching, so "GCJ02" and "gcj02" both give GCJ02, while
        // null or any other text gives UNKNOWN.
        val coordinateType = when (type?.lowercase(Locale.getDefault())) {
            "bd09" -> GeoType.BD09
            "gcj02" -> GeoType.GCJ02
            "wgs84" -> GeoType.WGS84
            else -> GeoType.UNKNOWN
        }
        return CtripMapLatLng(coordinateType, latitude, longitude)
    }

    override fun toString(): String {
        return "AllMapPoiCoordinateInfo(type=$type, latitude=$latitude, longitude=$longitude)"
    }
}
