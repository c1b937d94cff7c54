/*
 * Draws one walking route on a Baidu map: a start marker, an end marker and a polyline through the
 * path points. setRoute stores the endpoints and path, and addToMap draws them. clear removes
 * whatever the last addToMap drew. Both setRoute and addToMap call clear first, so one instance
 * shows at most one route at a time. The markers are held in startMarker and endMarker, and the
 * polyline in overlays, which is how clear finds them later.
 */
package ctrip.android.destination.view.mapforscenicroute.manager



import ctrip.android.destination.R
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.map.OverlayOptions
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.model.LatLng

import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.destination.library.utils.GSSystemUtil
import ctrip.android.destination.repository.remote.models.http.PoiDetail
import ctrip.android.destination.view.mapforscenicroute.manager.util.GSScenicUtil

@SuppressLint("InflateParams")
open class GSScenicWalkingOverlayManager(private val map: BaiduMap, context: Context) {

    var startPoi: PoiDetail? = null
        private set

    var endPoi: PoiDetail? = null
        private set

    /**
     * This list is passed as is to the polyline in addToMap. It stays empty until setRoute is
     * called.
     */
    private var pathPoints: List<LatLng> = ArrayList()

    private val lineColor: Int by lazy {
        Color.parseColor("#19A0F0")
    }
    private val lineWidth by lazy {
        GSSystemUtil.getPxFromDp(3f).toInt()
    }
    /**
     * Options are rebuilt on every addToMap and dropped on every clear, so polylines never pile up
     * across redraws.
     */
    private val overlayOptions = mutableListOf<OverlayOptions>()
    /**
     * These are the overlays the map returned, kept so that clear can take them off the map.
     */
    private val overlays = mutableListOf<Overlay>()


    fun setRoute(startPoi: PoiDetail?, endPoi: PoiDetail?, pathList: List<LatLng>) {
        clear()
        this.startPoi = startPoi
        this.endPoi = endPoi
        this.pathPoints = pathList
    }

    fun addToMap() {
        clear()
        GSLogUtil.w("krmao", "addToMap:startPoi=${this.startPoi}")
        GSLogUtil.w("krmao", "addToMap:endPoi=${this.endPoi}")
        // A null endpoint only skips its marker. The polyline is still added.
        startPoi?.let { startMarker = addNodeMarker(map, it, startMarkerDescriptor) }
        endPoi?.let { endMarker = addNodeMarker(map, it, endMarkerDescriptor) }
        overlayOptions.add(
            PolylineOptions()
                .points(pathPoints)
                .width(lineWidth)
                .color(lineColor)
                .zIndex(0)
        )
        // Every overlay added here is recorded, so the next clear or addToMap removes it.
        overlayOptions.forEach { map.addOverlay(it).apply { overlays.add(this) } }
    }

    /**
     * 清除
     */
    fun clear() {
        // The markers are set to null after removal, so a second clear passes only nulls to
        // removeMarkers.
        GSScenicUtil.removeMarkers(startMarker, endMarker)
        startMarker = null
        endMarker = null
        overlays.forEach { it.remove() }
        overlays.clear()
        overlayOptions.clear()
    }

    /**
     * The layout is inflated and turned into a bitmap on first use only, and the same descriptor
     * then serves every later start marker.
     */
    private val startMarkerDescriptor by lazy {
        BitmapDescriptorFactory.fromView(
            LayoutInflater.from(context).inflate(R.layout.gs_scenic_bmap_start, null, false)
        )
    }

    private val endMarkerDescriptor by lazy {
        BitmapDescriptorFactory.fromView(
            LayoutInflater.from(context).inflate(R.layout.gs_scenic_bmap_end, null, false)
        )
    }

    var startMarker: Marker? = null
        private set
    var endMarker: Marker? = null
        private set

    // 添加Marker
    private fun addNodeMarker(
        map: BaiduMap,
        detail: PoiDetail,
        descriptor: BitmapDescriptor,
        type: MarkerOptions.MarkerAnimateType = MarkerOptions.MarkerAnimateType.grow
    ): Marker {
        // addOverlay returns an Overlay. The cast to Marker fails with an exception if the map
        // returns another type.
        return map.addOverlay(
            MarkerOptions().apply {
                icon(descriptor)
                position(GSScenicUtil.toLatLng(detail))
                // An anchor of (0.5, 0.82) puts the geographic point at the icon's horizontal
                // centre, 82% of the way down its height.
                anchor(0.5f, 0.82f)
                zIndex(20)
                animateType(type)
                extraInfo(GSScenicUtil.createMarkerBundle(detail, true))
            }
        ) as Marker
    }


}
