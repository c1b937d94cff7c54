package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail

internal class GSMapLayerNearByAddMarkersToMapInlinedForEachLambda2(
    private val isFromSearch: Boolean,
    private val poi: AllMapPoiDetail,
    private val index: Int,
    private val layer: GSMapLayerNearBy,
    private val isFirstPage: Boolean,
    private val pageIndex: Int,
    private val pois: List<Any>,
    private val isRefresh: Boolean,
    private val requestId: Long,
    private val isMarkersOnly: Boolean,
    private val isLoadMore: Boolean,
    private val markers: List<Any>,
) : () -> Unit {
    override fun invoke() {
        // Only the first three items (index 0 to 2) of a non-search, non-load-more batch get
        // focused, and only if the poi is not the target POI (the id NearBy passes as requestId);
        // any other poi opens its card.
        val isLarge = !isLoadMore &&
                !isFromSearch &&
                index in 0..2 && poi.poiId != requestId
        if (isLarge) {
            layer.setFocusedPoiOnCenter(poi, false)
        } else {
            layer.showPoiDetail(poi)
        }
    }
}
