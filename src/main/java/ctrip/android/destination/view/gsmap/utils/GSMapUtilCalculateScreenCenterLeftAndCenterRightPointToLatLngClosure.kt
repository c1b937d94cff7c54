/*
 * Listens to Baidu map status changes and, once a change finishes, measures how far in longitude
 * the given center lies from a chosen left screen x and from a point rightPadding pixels inside
 * the right screen edge. Start and in-progress events are only logged. The results go only to the
 * debug log and are neither returned nor stored, so the listener never changes the map.
 */
package ctrip.android.destination.view.gsmap.utils

import android.graphics.Point

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.model.LatLng

import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GSSystemUtil
import ctrip.android.map.CtripMapLatLng

class GSMapUtilCalculateScreenCenterLeftAndCenterRightPointToLatLngClosure(
    private val center: CtripMapLatLng,
    private val map: BaiduMap,
    private val leftX: Int,
    private val rightPadding: Int
): BaiduMap.OnMapStatusChangeListener {
    override fun onMapStatusChangeStart(p0: MapStatus?) {
        GSLogUtil.d("[zoomLevel]", "onMapStatusChangeStart p0=$p0")
    }

    override fun onMapStatusChangeStart(p0: MapStatus?, p1: Int) {
        GSLogUtil.d("[zoomLevel]", "onMapStatusChangeStart p0=$p0, p1=$p1")
    }

    override fun onMapStatusChange(p0: MapStatus?) {
        GSLogUtil.d("[zoomLevel]", "onMapStatusChange p0=$p0")
    }

    override fun onMapStatusChangeFinish(p0: MapStatus?) {
        GSLogUtil.d("[zoomLevel]", "onMapStatusChangeFinish p0=$p0")
        // The projection is read after the change finishes, so the screen positions reflect the
        // new zoom and center.
        val centerBDMapLatLng = center.convertBD02LatLng()
        val centerPoint = map.projection.toScreenLocation(centerBDMapLatLng)
        // Both screen points lie on the center's row, so projecting them back gives longitudes at
        // the same screen height; leftX is used as given.
        val leftBDLatLng = map.projection.fromScreenLocation(Point(leftX, centerPoint.y))
        // The right point is measured from the full screen width, not from the map view's width.
        val rightBDLatLng = map.projection.fromScreenLocation(Point(GSSystemUtil.getScreenWidth() - rightPadding, centerPoint.y))
        GSLogUtil.d("[zoomLevel]", "zoomLevel=${map.mapStatus.zoom}, centerPoint=$centerPoint, leftBDLatLng=$leftBDLatLng, centerBDLatLng=$centerBDMapLatLng, rightBDLatLng=$rightBDLatLng")
        // The center's latitude replaces the projected one, leaving only longitude differences.
        // Example: a center longitude of 121.50, a left of 121.45 and a right of 121.56 give
        // offsets of 0.05 and 0.06.
        val finalLeftBDLatLng = LatLng(centerBDMapLatLng.latitude, leftBDLatLng.longitude)
        val finalCenterBDLatLng = centerBDMapLatLng
        val finalRightBDLatLng = LatLng(centerBDMapLatLng.latitude, rightBDLatLng.longitude)
        val longitudeOffsetCenterToLeft =  finalCenterBDLatLng.longitude - finalLeftBDLatLng.longitude
        val longitudeOffsetRightToCenter =  finalRightBDLatLng.longitude - finalCenterBDLatLng.longitude
        GSLogUtil.d("[zoomLevel]", "finalLeftBDLatLng=$finalLeftBDLatLng, finalCenterBDLatLng=$finalCenterBDLatLng, finalRightBDLatLng=$finalRightBDLatLng, longitudeOffsetCenterToLeft=$longitudeOffsetCenterToLeft, longitudeOffsetRightToCenter=$longitudeOffsetRightToCenter")
    }
}
