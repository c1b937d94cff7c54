/*
 * Click handler that, when invoked, passes the gate info captured at construction to the layer's
 * gate-marker click handling.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.repository.remote.models.http.NearbyPoiGateInfo

internal class GSMapLayerNearByAddGateMarkersInlinedForEachIndexedLambda1(
    private val info: NearbyPoiGateInfo,
    private val layer: GSMapLayerNearBy,
    private val list: List<Any>,
) : () -> Unit {
    override fun invoke() {
        layer.onClickGateMarker(info)
    }
}
