/*
 * On invoke, ignores taps caught by the double-click check, logs a guide trace merged with the
 * layer's poi category counts, then opens the map navigation dialog from the layer's activity
 * toward the gate's coordinate.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.library.utils.GSNavigationUtil
import ctrip.android.destination.library.utils.GSViewUtil
import ctrip.android.destination.repository.remote.models.http.NearbyPoiGateInfo
import ctrip.android.destination.view.util.TraceUtil

internal class GSMapLayerNearByAddGateMarkersInlinedForEachIndexedLambda2(
    private val info: NearbyPoiGateInfo?,
    private val layer: GSMapLayerNearBy,
    private val list: List<Any>,
) : () -> Unit {
    override fun invoke() {
        if (GSViewUtil.isDoubleClicked()) {
            return
        }
        TraceUtil.logTrace(
            "c_gs_map_poi_guide", mutableMapOf<String, Any>(
                "actioncode" to "c_gs_map_poi_guide",
            ).apply {
                putAll(layer.getPoiCategoryCounts())
            })
        val activity = layer.getMapContractView().getActivity()
        // Null when info or its coordinate is null; the dialog is still opened with a null
        // destination.
        val location = info?.coordinate?.toCtripMapLatLng()
        GSNavigationUtil.popMapNavigationDialogWithLocating(activity, toLatLng = location)
    }
}
