/*
 * Marker tap handler: invoking it hands the poi captured at construction to the layer's
 * setPoiFocused with false, whatever index, load or refresh flags it also holds.
 */
package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail

internal class GSMapLayerNearByAddMarkersToMapInlinedForEachLambda1(
    private val poi: AllMapPoiDetail,
    private val layer: GSMapLayerNearBy,
    private val isFocused: Boolean,
    private val index: Int,
    private val pois: List<Any>,
    private val isFirstLoad: Boolean,
    private val requestId: Long,
    private val isRefresh: Boolean,
    private val isMarkersOnly: Boolean,
    private val markers: List<Any>,
) : () -> Unit {
    override fun invoke() {
        layer.setPoiFocused(poi, false)
    }
}
