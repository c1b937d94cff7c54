/*
 * Extends the map location control so that a click runs the base click handling first and then
 * notifies an optional listener; it can be built over either a Baidu or a Google map view.
 */
package ctrip.android.destination.view.gsmap.bean

import android.view.View

import ctrip.android.map.CMapLocation
import ctrip.android.map.baidu.CBaiduMapView
import ctrip.android.map.google.CGoogleMapView

class GsMapLocation : CMapLocation {
    var onclickListener: GsMapLocaOnClickListener? = null

    interface GsMapLocaOnClickListener {
        fun selfClick()
    }

    constructor(baiduMapView: CBaiduMapView) : super(baiduMapView) {

    }

    constructor(googleMapView: CGoogleMapView) : super(googleMapView) {

    }


    override fun onClick(view: View?) {
        super.onClick(view)
        // The null-checked call skips the callback when no listener was set.
        onclickListener?.selfClick()
    }

    fun setOnClickListener(listener: GsMapLocaOnClickListener) {
        this.onclickListener = listener
    }

}
