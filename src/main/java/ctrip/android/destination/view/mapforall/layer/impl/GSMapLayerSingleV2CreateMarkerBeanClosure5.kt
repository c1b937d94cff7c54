/*
 * Same adapter as its sibling class: clicking the marker runs the given action, and drag start,
 * drag and drag end are ignored.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.map.CMapMarker
import ctrip.android.map.CMapMarkerCallback

/**
 * Marker 回调：点击时执行传入的动作，拖拽事件不处理。
 */
class GSMapLayerSingleV2CreateMarkerBeanClosure5 internal constructor(private val onClick: () -> Unit) : CMapMarkerCallback<CMapMarker>{
    override fun onMarkerDragStart(mapMarker: CMapMarker?) {
    }

    override fun onMarkerDrag(mapMarker: CMapMarker?) {
    }

    override fun onMarkerDragEnd(mapMarker: CMapMarker?) {
    }

    /**
     * mapMarker, possibly null, is not read.
     */
    override fun onMarkerClick(mapMarker: CMapMarker?) {
        onClick()
    }
}
