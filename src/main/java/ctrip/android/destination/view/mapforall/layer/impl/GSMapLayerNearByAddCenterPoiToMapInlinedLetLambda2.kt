package ctrip.android.destination.view.mapforall.layer.impl

import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.map.CMapMarker

internal class GSMapLayerNearByAddCenterPoiToMapInlinedLetLambda2(
    private val detail: AllMapPoiDetail,
    private val layer: GSMapLayerNearBy
) : (CMapMarker?) -> Unit {
    /**
     * The marker argument is ignored; the bubble's tap opens the navigation dialog to the detail
     * captured at construction.
     */
    override fun invoke(marker: CMapMarker?) {
        layer.openNavigationDialog(detail)
    }
}
