package ctrip.android.destination.view.mapforall

import ctrip.android.destination.library.utils.GSLogUtil

internal class GSAllMapActivityOnCreateOnZoomChangeClosure1x1(private val zoom: Double) : () -> Unit {
    override fun invoke() {
        // The thread name is logged to show which thread delivers the callback.
        GSLogUtil.w("[allmap]", "onZoomChange zoom=" + this.zoom + ", thread=" + Thread.currentThread().name)
    }
}
