/*
 * Click handling that toggles the main POI card. Each click writes a trace event and then looks at
 * whether cardMainMarker's bubble is showing. If it is, that bubble is hidden. If not, the other
 * bubbles are hidden and the clicked marker's bubble is shown. In both cases the activity
 * refreshes its card state and param.isShowCard records the new state. Drag callbacks are no-ops.
 */
package ctrip.android.destination.view.gsmap

import ctrip.android.destination.view.gsmap.bean.GsMainDetailMarkerParam
import ctrip.android.destination.view.util.TraceUtil
import ctrip.android.map.CMapMarkerCallback
import ctrip.android.map.google.CGoogleMarker

class GsGoogleMapActAddMainPoiDetailMakersInlinedForEachLambda2(
    private val cardMainMarker:CGoogleMarker,
    private val param: GsMainDetailMarkerParam,
    private val act: GsGoogleMapAct,
    private val flag: Boolean,
    private val markers: List<CGoogleMarker>
) : CMapMarkerCallback<CGoogleMarker> {

    override fun onMarkerDrag(marker: CGoogleMarker?) {
        handleMarkerDrag(marker)
    }

    override fun onMarkerDragEnd(marker: CGoogleMarker?) {
        handleMarkerDragEnd(marker)
    }

    override fun onMarkerDragStart(marker: CGoogleMarker?) {
        handleMarkerDragStart(marker)
    }

    override fun onMarkerClick(marker: CGoogleMarker?) {
        toggleMainPoiCard(marker)
    }

    fun toggleMainPoiCard(marker: CGoogleMarker?) {
        TraceUtil.write("c_map_host_poimark_click")
        // A null marker skips everything, including the refresh and the isShowCard update.
        if (marker != null){
            // The branch depends on cardMainMarker's state, but the show branch calls showBubble
            // on the clicked marker.
            if (cardMainMarker.isShowing){
                cardMainMarker.hideBubble()
                // refreshCardState runs before isShowCard is assigned, so during the refresh the
                // flag still holds the previous value.
                act.refreshCardState()
                param.isShowCard = false
            }else{
                // Runs before showBubble, with cardMainMarker passed in, so the other bubbles are
                // cleared before this one opens.
                act.hideOtherBubbles(cardMainMarker)
                marker.showBubble()
                act.refreshCardState()
                param.isShowCard = true
            }
        }
    }

    fun handleMarkerDrag(marker: CGoogleMarker?) {
    }

    fun handleMarkerDragEnd(marker: CGoogleMarker?) {
    }

    fun handleMarkerDragStart(marker: CGoogleMarker?) {
    }
}
