/*
 * Adapts a plain no-argument callback to the map marker callback interface, so code holding only a
 * lambda can react to a marker being clicked.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.map.CMapMarker
import ctrip.android.map.CMapMarkerCallback

class GSMapLayerCollectionCreateMarkerBeanClickCallbackClosure internal constructor(callback: () -> Unit) :
    CMapMarkerCallback<CMapMarker> {
    private val callback = callback


    /**
     * The clicked marker, possibly null, is not passed on; the callback runs the same way for any
     * marker.
     */
    override fun onMarkerClick(mapMarker: CMapMarker?) {
        callback()
    }

    /**
     * Drag start, drag and drag end are accepted and ignored, so dragging never reaches the
     * callback.
     */
    override fun onMarkerDrag(mapMarker: CMapMarker?) {

    }

    override fun onMarkerDragEnd(mapMarker: CMapMarker?) {

    }

    override fun onMarkerDragStart(mapMarker: CMapMarker?) {

    }
}
