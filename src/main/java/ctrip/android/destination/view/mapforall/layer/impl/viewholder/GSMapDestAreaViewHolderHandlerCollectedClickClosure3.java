/*
 * Receives a collected flag, a count and an optional list of ids, and stores them in the POI's
 * collection info. It then passes the holder, POI, contract view and map type it captured at
 * construction back to bindCollectInfo. Because the data is written before the rebind, the visible
 * layout and count match the new values. If the POI has no collection info, nothing is stored, and
 * the rebind hides both layouts.
 */
package ctrip.android.destination.view.mapforall.layer.impl.viewholder;

import ctrip.android.destination.repository.remote.models.http.AllMapCollectionInfo;
import ctrip.android.destination.repository.remote.models.http.AllMapPoiDetail;
import ctrip.android.destination.view.mapforall.GSAllMapContract;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.Nullable;

// Updates the collection state after a collect action and rebinds the collect views
final class GSMapDestAreaViewHolderHandlerCollectedClickClosure3 implements Function3<Boolean, Integer, List<Integer>, Unit> {
    private final GSMapDestAreaViewHolder holder;
    private final AllMapPoiDetail poiDetail;
    private final GSAllMapContract.View view;
    private final String mapType;

    GSMapDestAreaViewHolderHandlerCollectedClickClosure3(GSMapDestAreaViewHolder holder, AllMapPoiDetail poiDetail,
                                                         GSAllMapContract.View view, @Nullable String mapType) {
        this.holder = holder;
        this.poiDetail = poiDetail;
        this.view = view;
        this.mapType = mapType;
    }

    /**
     * collected must not be null, because it is unboxed in the favorite-id condition.
     */
    @Override
    public Unit invoke(Boolean collected, Integer count, @Nullable List<Integer> favoriteIds) {
        AllMapCollectionInfo collectionInfo = poiDetail.getCollectionInfo();
        if (collectionInfo != null) {
            collectionInfo.setHasCollected(collected);
        }
        AllMapCollectionInfo numberInfo = poiDetail.getCollectionInfo();
        if (numberInfo != null) {
            numberInfo.setCollectionNum(count);
        }
        // The favorite id changes only on a collect with at least one id. An uncollect or an empty
        // list leaves the previous favorite id in place.
        if (collected && favoriteIds != null && !favoriteIds.isEmpty()) {
            AllMapCollectionInfo favoriteInfo = poiDetail.getCollectionInfo();
            if (favoriteInfo != null) {
                // Only the first id is kept: [42, 7] stores 42L.
                Integer firstId = CollectionsKt.getOrNull(favoriteIds, 0);
                favoriteInfo.setFavoriteId(firstId != null ? Long.valueOf(firstId.intValue()) : null);
            }
        }
        // Rebinding here also logs the exposure trace event again.
        holder.bindCollectInfo(view, poiDetail, mapType);
        return Unit.INSTANCE;
    }
}
