/*
 * Three numeric fields behind plain getters and setters with no range checks; each reads 0 until
 * its setter runs, so an unset poiId is 0.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot;

/**
 * One place of a clock-in (check-in) request.
 */
public class GSTsPoiListRequest {
    private long poiId;
    private int poiType;
    private int actionType;

    public long getPoiId() {
        return poiId;
    }

    public void setPoiId(long poiId) {
        this.poiId = poiId;
    }

    public int getPoiType() {
        return poiType;
    }

    public void setPoiType(int poiType) {
        this.poiType = poiType;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }
}
