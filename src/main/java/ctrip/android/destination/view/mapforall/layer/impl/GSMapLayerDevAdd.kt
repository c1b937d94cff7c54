/*
 * Pushed onto the view's layer manager by install, this layer turns on traffic, updates the bottom
 * margin and centres the map on the first coordinate the view supplies, marking it with a POI
 * icon. One centring closure is handed to the loading-state call and the marker call, and is also
 * run directly.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.view.mapforall.GSAllMapContract
import ctrip.android.destination.view.mapforall.layer.GSAbstractMapLayer
import ctrip.android.destination.view.mapforall.layer.GSMapLayerManager
import ctrip.android.destination.view.mapforall.layer.GSMapLayerType
import ctrip.android.map.CtripMapMarkerModel

/**
 * 开发者添加的图层
 */
class GSMapLayerDevAdd(view: GSAllMapContract.View) : GSAbstractMapLayer(view) {

    companion object {

        /**
         * Each call builds and pushes a new layer; no check for one already present is made.
         */
        fun install(view: GSAllMapContract.View) {
            view.layerManager.pushLayer(GSMapLayerDevAdd(view))
        }

    }

    override fun onCreateLayer() {
        super.onCreateLayer()

        view.setTrafficVisible(true)
        updateBottomMargin()

        // Only the first coordinate is used; with an empty list, only the traffic and margin steps
        // run.
        val dest = view.getMapLatLngs().firstOrNull()

        if (dest != null) {

            // Kept as a closure so every caller centres on the same point with the same radius.
            val moveToCenter = {
                view.mapView.setMapCenterWithZoomLevel(dest, view.getMapRadius(), true)
            }

            view.setLoadingState(true) { moveToCenter() }

            CtripMapMarkerModel().apply {
                mType = CtripMapMarkerModel.MarkerType.ICON
                mIconType = CtripMapMarkerModel.MarkerIconType.POI
                mCoordinate = dest
                mMarkerSize = CtripMapMarkerModel.MarkerSize.DEFAULT
                isActionButtonClickable = false
            }.let {
                addToMap(it, null, { moveToCenter() }, null)
            }

            moveToCenter()
        }
    }

    override fun getLayerType(): GSMapLayerType = GSMapLayerType.DEV_ADD

    override fun getLayerHeight(): Float {
        return 0F
    }

}
