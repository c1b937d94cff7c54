/*
 * When invoked, re-applies the collection's stored selected POI at its current index flag, scrolls
 * the pager to its current item with that POI and not expanded, then clears the stored POI.
 */
package ctrip.android.destination.view.mapforall.layer.impl

internal class GSMapLayerCollectionOnMapTouchToShowLayerClosure internal constructor(private val collection: GSMapLayerCollection) :
    () -> Unit {
    override fun invoke() {
        // Both this call and the scroll below read selectedPoiDetail, so they must run before it
        // is reset.
        collection.setSelectedPoi(collection.currentIndexFlag, collection.selectedPoiDetail)
        collection.pagerView.scrollToRecyclerViewPosition(
            collection.pagerView.currentItem,
            collection.selectedPoiDetail,
            isExpended = false,
            tryRefreshADOnly = false
        )
        // Clearing here, after both uses, means a second invoke passes null unless a new POI has
        // been stored in between.
        collection.selectedPoiDetail = null
    }
}
