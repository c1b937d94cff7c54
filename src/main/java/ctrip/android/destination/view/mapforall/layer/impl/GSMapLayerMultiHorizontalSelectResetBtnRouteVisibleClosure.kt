/*
 * A function object on a CtripUnitedMapView whose invoke ignores the map view and changes nothing
 * on it.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.map.CtripUnitedMapView

internal object GSMapLayerMultiHorizontalSelectResetBtnRouteVisibleClosure : (CtripUnitedMapView) -> Unit {
    override fun invoke(mapView: CtripUnitedMapView) {
        // DO NOTHING
    }
}
