/*
 * Adds one int to the shared card fields; it reads 0 until set, and nothing here checks its range.
 */
package ctrip.android.destination.view.story.entity;

/**
 * A place card as shown in the feed; type picks the place-kind icon.
 */
public class GSTripShootSortedPoiModel extends GSTripShootSortedBaseModel {
    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
