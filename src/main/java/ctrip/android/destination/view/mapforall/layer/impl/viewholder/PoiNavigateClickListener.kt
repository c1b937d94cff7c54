/*
 * On a tap, skips repeat clicks, logs a c_poi_guide trace event carrying mapType and the POI id,
 * and then opens the map navigation dialog aimed at the POI's coordinate.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder

import android.view.View
import ctrip.android.destination.library.utils.GSNavigationUtil
import ctrip.android.destination.library.utils.GSViewUtil
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.view.mapforall.GSAllMapContract

internal class PoiNavigateClickListener(
    private val view: GSAllMapContract.View,
    private val mapType: String?,
    private val detail: AllMapPoiDetail
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Returning here skips both the trace event and the dialog.
        if (GSViewUtil.isDoubleClicked()) {
            return
        }
        view.traceManager.logTraceEvent(
            "c_poi_guide", true, hashMapOf(
                "maptype" to mapType,
                "poiid" to detail.poiId
            )
        )
        // A null coordinate reaches toLatLng as null.
        GSNavigationUtil.popMapNavigationDialogWithLocating(
            view.getActivity(),
            toLatLng = detail.coordinate?.toCtripMapLatLng()
        )
    }
}
