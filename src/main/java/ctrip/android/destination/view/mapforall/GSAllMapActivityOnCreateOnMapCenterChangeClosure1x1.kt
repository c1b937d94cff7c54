package ctrip.android.destination.view.mapforall

import ctrip.android.destination.library.utils.GSLogUtil
import ctrip.android.map.CtripMapLatLng

internal class GSAllMapActivityOnCreateOnMapCenterChangeClosure1x1(private val center: CtripMapLatLng) : () -> Unit {
    override fun invoke() {
        // The thread name is logged to show which thread delivers the callback.
        GSLogUtil.w("[allmap]", "onMapCenterChange center=$center, thread=${Thread.currentThread().name}")
    }

}
