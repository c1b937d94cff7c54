/*
 * Holds item lists keyed by an int type in a SparseArray; putItems replaces any list already
 * stored for that type, and getItems returns null when none is stored.
 */
package ctrip.android.destination.view.maphotel;

import androidx.annotation.Nullable;
import android.util.SparseArray;

import ctrip.android.destination.view.map.GSMapItemBIZEntity;

import java.util.List;

public class GSHotelCache {
    private SparseArray<List<GSMapItemBIZEntity>> itemMap = new SparseArray<>();
    public void putItems(int type, List<GSMapItemBIZEntity> itemList) {
        itemMap.put(type, itemList);
    }

    @Nullable
    public List<GSMapItemBIZEntity> getItems(int type) {
        return itemMap.get(type);
    }
}
