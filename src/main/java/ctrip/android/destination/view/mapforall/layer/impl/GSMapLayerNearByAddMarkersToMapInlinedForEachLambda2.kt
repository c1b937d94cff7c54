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
        // Only the lite bubbles of the first three items (index 0 to 2) of a non-search,
        // non-load-more batch act as a tap on the poi, and only if the poi is not the anchor poi
        // (requestId); any other (full) bubble opens the navigation dialog.
        val isLarge = !isLoadMore &&
                !isFromSearch &&
                index in 0..2 && poi.poiId != requestId
        if (isLarge) {
            layer.setPoiFocused(poi, false)
        } else {
            layer.openNavigationDialog(poi)
        }
    }
}
