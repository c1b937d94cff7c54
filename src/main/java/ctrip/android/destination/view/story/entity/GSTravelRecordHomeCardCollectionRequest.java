/*
 * Builds a request holding a UID string and a list of collect item models.
 */
package ctrip.android.destination.view.story.entity;

import java.util.List;

public class GSTravelRecordHomeCardCollectionRequest {
    /**
     * Field names stay capitalized, so a serializer that reads fields directly emits UID and
     * FavoriteList as written, and renaming them changes the keys.
     */
    private String UID;
    private List<GsTsHomeCardCollectItemModel> FavoriteList;

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public List<GsTsHomeCardCollectItemModel> getFavoriteList() {
        return FavoriteList;
    }

    public void setFavoriteList(List<GsTsHomeCardCollectItemModel> favoriteList) {
        FavoriteList = favoriteList;
    }
}
