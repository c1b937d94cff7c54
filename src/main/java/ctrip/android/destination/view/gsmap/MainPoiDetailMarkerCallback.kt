/*
 * Acts on a click on the main POI detail marker by either dialling a phone number or starting
 * navigation to the POI. Each click logs a trace event. Then the activity's init data picks the
 * action. When from equals "foreignExchangeDetail", the card's extra info is dialled. Any other
 * value opens navigation from the user's GCJ position to the POI. Drag callbacks do nothing.
 */
package ctrip.android.destination.view.gsmap

import com.baidu.mapapi.model.LatLngBounds
import ctrip.android.destination.view.gsmap.bean.GsMainDetailMarkerParam
import ctrip.android.destination.view.gsmap.extentions.dialPhone
import ctrip.android.destination.view.gsmap.extentions.navigateWithDialog
import ctrip.android.destination.view.util.TraceUtil
import ctrip.android.map.CMapMarkerCallback
import ctrip.android.map.baidu.CBaiduMarker

class MainPoiDetailMarkerCallback(private val param: GsMainDetailMarkerParam,
                                  private val act: GsBaiduMapAct,
                                  private val flag: Boolean,
                                  private val boundsBuilder: LatLngBounds.Builder): CMapMarkerCallback<CBaiduMarker> {

    override fun onMarkerClick(marker: CBaiduMarker?) {
        this.handleMarkerClick(marker)
    }

    override fun onMarkerDrag(marker: CBaiduMarker?) {
        this.handleMarkerDrag(marker)
    }

    override fun onMarkerDragEnd(marker: CBaiduMarker?) {
        this.handleMarkerDragEnd(marker)
    }

    override fun onMarkerDragStart(marker: CBaiduMarker?) {
        this.handleMarkerDragStart(marker)
    }

    fun handleMarkerClick(marker: CBaiduMarker?) {
        TraceUtil.write("c_map_host_poi_guide")
        // The coordinates are read from the param's icon model, not from the clicked marker, and
        // are converted to strings for navigateWithDialog.
        val lat = this.param.iconModel.mCoordinate.latitude.toString()
        val lon = this.param.iconModel.mCoordinate.longitude.toString()

        if (this.act.mInitData.from.equals("foreignExchangeDetail")) {
            dialPhone(this.act, param.cardModel.mExtraInfo)
        } else {
            // The oversea flag from init data is passed along unchanged with both endpoints.
            navigateWithDialog(this.act, this.act.mInitData.isPOIOversea, this.act.getUserGcjLatLng(), lat, lon)
        }
    }

    fun handleMarkerDrag(marker: CBaiduMarker?) {

    }

    fun handleMarkerDragEnd(marker: CBaiduMarker?) {

    }

    fun handleMarkerDragStart(marker: CBaiduMarker?) {

    }
}
