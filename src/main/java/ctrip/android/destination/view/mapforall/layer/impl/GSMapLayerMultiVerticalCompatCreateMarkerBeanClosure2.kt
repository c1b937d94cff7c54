/*
 * Wraps a no-argument action as a marker callback: a click on any marker runs the action and
 * ignores the marker passed in.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.map.CMapMarker
import ctrip.android.map.CMapMarkerCallback

class GSMapLayerMultiVerticalCompatCreateMarkerBeanClosure2 internal constructor(private val action: ()-> Unit) : CMapMarkerCallback<CMapMarker> {
    override fun onMarkerClick(mapMarker: CMapMarker?) {
        action.invoke()
    }

    /**
     * The drag start, drag and drag end callbacks are empty, so only clicks have an effect.
     */
    override fun onMarkerDrag(mapMarker: CMapMarker?) {

    }

    override fun onMarkerDragEnd(mapMarker: CMapMarker?) {

    }

    override fun onMarkerDragStart(mapMarker: CMapMarker?) {

    }
}
