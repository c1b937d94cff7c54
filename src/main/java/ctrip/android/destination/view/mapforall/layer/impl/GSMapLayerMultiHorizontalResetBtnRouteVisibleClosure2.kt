/*
 * Accepts a CtripUnitedMapView when invoked and performs no action on it.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.map.CtripUnitedMapView

internal object GSMapLayerMultiHorizontalResetBtnRouteVisibleClosure2 : (CtripUnitedMapView) -> Unit {
    override fun invoke(mapView: CtripUnitedMapView) {
    }
}
