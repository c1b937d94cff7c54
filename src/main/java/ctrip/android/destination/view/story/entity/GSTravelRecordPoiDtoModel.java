/*
 * Describes one place on a card: its id, name, int type, collect flag and an open map of extra
 * values.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;
import java.util.Map;

/**
 * A place attached to a card; poiExt holds extra values such as "appUrl".
 */
public class GSTravelRecordPoiDtoModel implements Serializable {
    private long poiId;
    private String poiName;
    private int poiType;
    private boolean isCollect;
    /**
     * Values are typed only as Object, so each read needs a cast and a null check. The map itself
     * may also be null.
     */
    private Map<String, Object> poiExt;

    public long getPoiId() {
        return poiId;
    }

    public void setPoiId(long poiId) {
        this.poiId = poiId;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public int getPoiType() {
        return poiType;
    }

    public void setPoiType(int poiType) {
        this.poiType = poiType;
    }

    /**
     * Getter with a get prefix over the isCollect field; setIsCollect writes the same field.
     */
    public boolean getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(boolean collect) {
        this.isCollect = collect;
    }

    public Map<String, Object> getPoiExt() {
        return poiExt;
    }

    public void setPoiExt(Map<String, Object> poiExt) {
        this.poiExt = poiExt;
    }
}
