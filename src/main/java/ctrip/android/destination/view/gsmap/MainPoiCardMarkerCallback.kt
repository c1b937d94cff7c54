/*
 * Toggles a card bubble when a main POI marker on the Baidu map is clicked. Each click logs a
 * trace event. If the card marker given at construction is showing, its bubble is hidden.
 * Otherwise the activity hides the other card bubbles and the clicked marker shows its bubble. In
 * both cases the activity refreshes its card bubble and the shared param records whether the card
 * is shown. Drag events go to empty handlers.
 */
package ctrip.android.destination.view.gsmap

import com.baidu.mapapi.model.LatLngBounds
import ctrip.android.destination.view.gsmap.bean.GsMainDetailMarkerParam
import ctrip.android.destination.view.util.TraceUtil
import ctrip.android.map.CMapMarker
import ctrip.android.map.CMapMarkerCallback
import ctrip.android.map.baidu.CBaiduMarker

class MainPoiCardMarkerCallback(private val cardMainMarker: CBaiduMarker,
                                private val param: GsMainDetailMarkerParam,
                                private val act: GsBaiduMapAct,
                                private val flag: Boolean,
                                private val boundsBuilder: LatLngBounds.Builder): CMapMarkerCallback<CBaiduMarker> {

    override fun onMarkerClick(marker: CBaiduMarker?) {
        this.handleMarkerClick(marker)
    }

    override fun onMarkerDrag(marker: CBaiduMarker?) {
        this.handleMarkerDrag(marker)
    }

    override fun onMarkerDragEnd(marker: CBaiduMarker?) {
        this.handleMarkerDragEnd(marker)
    }

    override fun onMarkerDragStart(marker: CBaiduMarker?) {
        this.handleMarkerDragStart(marker)
    }

    fun handleMarkerClick(marker: CBaiduMarker?) {
        TraceUtil.write("c_map_host_poimark_click")
        // A null marker still gets its trace logged but changes nothing else.
        marker?.let {
            // The showing test reads the card marker held by this callback, not the clicked
            // marker.
            if (this.cardMainMarker.isShowing) {
                this.cardMainMarker.hideBubble()
                this.act.refreshCardBubble()
                // Keeping isShowCard in the param lets other code that shares it see the current
                // bubble state.
                this.param.isShowCard = false
            } else {
                this.act.hideOtherCardBubbles(this.cardMainMarker as CMapMarker)
                marker.showBubble()
                this.act.refreshCardBubble()
                this.param.isShowCard = true

            }
        }
    }

    fun handleMarkerDrag(marker: CBaiduMarker?) {

    }

    fun handleMarkerDragEnd(marker: CBaiduMarker?) {

    }

    fun handleMarkerDragStart(marker: CBaiduMarker?) {

    }
}
