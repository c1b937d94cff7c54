/*
 * Single shared map-view callback that takes the CtripUnitedMapView and ignores it, doing nothing.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.map.CtripUnitedMapView

/**
 * 空态 emptyView 的无参回调，空实现。
 */
internal object GSMapLayerSingleOnResumeClosure4 : (CtripUnitedMapView) -> Unit {
    override fun invoke(mapView: CtripUnitedMapView) {
        // empty
    }
}
