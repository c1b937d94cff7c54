/*
 * The marker key and the collect-state cache both key POIs by poiId, but only markerKey falls back
 * to 0 for a missing id.
 */
package ctrip.android.destination.view.mapforall.util

import android.util.LongSparseArray
import ctrip.android.destination.repository.remote.models.http.AllMapCollectionInfo
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail

/**
 * The key a POI's marker is kept under in the nearby layer's marker maps: its poiId, or 0 for a
 * POI without one.
 */
fun markerKey(poiDetail: AllMapPoiDetail): Long = poiDetail.poiId ?: 0L

/**
 * Collect states changed while the screen is open, by poiId; the nearby layers
 * (GSMapLayerNearBy.collectionInfoCache) read them over the states in their older replies.
 */
val localCollectionInfoCache = LongSparseArray<AllMapCollectionInfo>()

/**
 * Records a POI's collect state, just changed, in the shared cache, so a layer that shows the POI
 * later reads the new state instead of the one in its older reply.
 */
fun refreshLocalCollectState(poiDetail: AllMapPoiDetail) {
    // A POI without a poiId is not recorded at all, rather than stored under 0.
    val poiId = poiDetail.poiId ?: return
    val info = poiDetail.collectionInfo
    // A null state removes the entry, so readers fall back to the state in their own reply.
    if (info == null) {
        localCollectionInfoCache.remove(poiId)
    } else {
        localCollectionInfoCache.put(poiId, info)
    }
}
