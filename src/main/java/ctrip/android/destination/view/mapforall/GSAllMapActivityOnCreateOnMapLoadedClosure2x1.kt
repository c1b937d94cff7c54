package ctrip.android.destination.view.mapforall

import ctrip.android.destination.library.utils.GSLogUtil

internal object GSAllMapActivityOnCreateOnMapLoadedClosure2x1 : () -> Unit {
    override fun invoke() {
        // The thread name shows where the loaded callback arrives.
        GSLogUtil.w("[allmap]", "onMapLoaded thread=" + Thread.currentThread().name)
    }
}
