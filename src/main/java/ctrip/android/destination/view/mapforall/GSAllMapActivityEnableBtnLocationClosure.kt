package ctrip.android.destination.view.mapforall

import ctrip.android.map.CtripUnitedMapView

/**
 * Does nothing when the map has no location component.
 */
internal object GSAllMapActivityEnableBtnLocationClosure : (CtripUnitedMapView) -> Unit {
    override fun invoke(mapView: CtripUnitedMapView) {
        mapView.mapLocation?.performMyLocation()
    }
}
