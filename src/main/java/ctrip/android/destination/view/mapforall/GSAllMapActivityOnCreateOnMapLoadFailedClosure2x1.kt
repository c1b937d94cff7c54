package ctrip.android.destination.view.mapforall

import ctrip.android.destination.library.utils.GSLogUtil

internal object GSAllMapActivityOnCreateOnMapLoadFailedClosure2x1 : () -> Unit {
    override fun invoke() {
        // Logged at error level, unlike the other map events.
        GSLogUtil.e("[allmap]", "onMapLoadFailed")
    }
}
