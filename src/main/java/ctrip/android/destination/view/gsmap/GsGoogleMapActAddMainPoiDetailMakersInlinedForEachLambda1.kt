/*
 * Marker callback for the main POI detail marker. A click writes a trace event and then opens
 * navigation through a dialog, aimed at the coordinates held in param. Drag start, drag and drag
 * end go to empty handlers, so dragging has no effect.
 */
package ctrip.android.destination.view.gsmap

import ctrip.android.destination.view.gsmap.bean.GsMainDetailMarkerParam
import ctrip.android.destination.view.gsmap.extentions.navigateWithDialog
import ctrip.android.destination.view.util.TraceUtil
import ctrip.android.map.CMapMarkerCallback
import ctrip.android.map.google.CGoogleMarker

class GsGoogleMapActAddMainPoiDetailMakersInlinedForEachLambda1(
    private val param: GsMainDetailMarkerParam,
    private val act: GsGoogleMapAct,
    private val flag: Boolean,
    private val markers: List<CGoogleMarker>
) : CMapMarkerCallback<CGoogleMarker> {
    override fun onMarkerDrag(marker: CGoogleMarker?) {
        handleMarkerDrag(marker)
    }

    override fun onMarkerDragEnd(marker: CGoogleMarker?) {
        handleMarkerDragEnd(marker)
    }

    override fun onMarkerDragStart(marker: CGoogleMarker?) {
        handleMarkerDragStart(marker)
    }

    override fun onMarkerClick(marker: CGoogleMarker?) {
        navigateToPoi(marker)
    }

    fun navigateToPoi(marker: CGoogleMarker?) {
        TraceUtil.write("c_map_host_poi_guide")
        // The clicked marker argument is ignored, so the destination always comes from
        // param.iconModel. Latitude and longitude are passed as strings. The overseas flag from
        // the activity's POI parameter and the user's current position are passed through without
        // changes.
        navigateWithDialog(act,act.poiParam().isPOIOversea,act.userLatLng(),param.iconModel.mCoordinate.latitude.toString(),param.iconModel.mCoordinate.longitude.toString())
    }

    fun handleMarkerDrag(marker: CGoogleMarker?) {
    }

    fun handleMarkerDragEnd(marker: CGoogleMarker?) {
    }

    fun handleMarkerDragStart(marker: CGoogleMarker?) {
    }
}
