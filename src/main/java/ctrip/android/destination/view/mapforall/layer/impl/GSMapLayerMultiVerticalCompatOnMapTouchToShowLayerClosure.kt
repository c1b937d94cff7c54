/*
 * Re-adds markers for the layer's selected list and index, scrolls the current pager page to that
 * item without animation or snapping, then clears selectedPoi.
 */
package ctrip.android.destination.view.mapforall.layer.impl

internal class GSMapLayerMultiVerticalCompatOnMapTouchToShowLayerClosure(private val layer: GSMapLayerMultiVerticalCompat) :
    () -> Unit {
    override fun invoke() {
        layer.addMarkersSync(layer.selectedPoiList, layer.selectedPoiIndex)
        // getOrNull passes null when selectedPoiIndex is outside selectedPoiList.
        layer.pagerView2.scrollToRecyclerViewPosition(
            pagerIndex = layer.pagerView2.currentItem,
            item = layer.selectedPoiList.getOrNull(layer.selectedPoiIndex),
            animate = false,
            needSnapped = false
        )
        layer.selectedPoi = null
    }
}
