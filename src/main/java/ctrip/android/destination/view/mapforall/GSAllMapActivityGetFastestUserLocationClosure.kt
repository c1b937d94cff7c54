package ctrip.android.destination.view.mapforall

import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.map.CtripMapLatLng

internal class GSAllMapActivityGetFastestUserLocationClosure(private val needCheckLocationPermission: Boolean, private val callback: (CtripMapLatLng) -> Unit) : (CtripMapLatLng) -> Unit {
    override fun invoke(location: CtripMapLatLng) {
        // Logs the coordinate type with the position, so locations in different coordinate systems
        // can be told apart in the log.
        GSLogUtil.w("[allmap]", "getFastestUserLocation end needCheckLocationPermission=${needCheckLocationPermission}, ${location.latitude},${location.longitude},${location.coordinateType?.name}")
        callback.invoke(location)
    }
}
