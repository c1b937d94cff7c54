package ctrip.android.destination.view.mapforall.util

import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail
import ctrip.android.destination.view.mapforall.layer.impl.GSMapLayerNearBy

/**
 * The key a POI's marker is kept under in the nearby layer's marker maps: its poiId, or 0 for a
 * POI without one.
 */
fun markerKey(poiDetail: AllMapPoiDetail): Long = poiDetail.poiId ?: 0L

/**
 * Records a POI's collect state, just changed, in the nearby layers' shared cache, so a layer that
 * shows the POI later reads the new state instead of the one in its older reply.
 */
fun refreshLocalCollectState(poiDetail: AllMapPoiDetail) {
    val poiId = poiDetail.poiId ?: return
    val info = poiDetail.collectionInfo
    if (info == null) {
        GSMapLayerNearBy.collectionInfoCache.remove(poiId)
    } else {
        GSMapLayerNearBy.collectionInfoCache.put(poiId, info)
    }
}
