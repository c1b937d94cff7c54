/*
 * Describes one home tab: the district it shows, the located district, a latitude and longitude,
 * the tab's group model, its position and a manual-refresh flag. getTabName reads the name from
 * the nullable tab model and falls back to an empty string, so callers get a String even before
 * tabInfo is set.
 */
package ctrip.android.destination.repository.remote.models.http.travelshoot.v2;

import ctrip.android.destination.view.story.entity.GSTravelRecordDistrictGroupModel;

import java.io.Serializable;

import javax.annotation.Nullable;

public class HomeTabEntity implements Serializable {
    private long districtId;
    private long locatedDistrictId;
    private double lat;
    private double lon;
    @Nullable
    private GSTravelRecordDistrictGroupModel tabInfo;
    private int tabPosition;
    /**
     * Starts false. setManualFresh must be called to mark a refresh as manual, and the value stays
     * until it is changed again.
     */
    private boolean isManualFresh = false;

    public int getTabPosition() {
        return tabPosition;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    public long getDistrictId() {
        return districtId;
    }

    public void setDistrictId(long districtId) {
        this.districtId = districtId;
    }

    public long getLocatedDistrictId() {
        return locatedDistrictId;
    }

    public void setLocatedDistrictId(long locatedDistrictId) {
        this.locatedDistrictId = locatedDistrictId;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    @Nullable
    public GSTravelRecordDistrictGroupModel getTabInfo() {
        return tabInfo;
    }

    public void setTabInfo(@Nullable GSTravelRecordDistrictGroupModel tabInfo) {
        this.tabInfo = tabInfo;
    }

    /**
     * Example: with tabInfo null the result is ""; once setTabInfo stores a model, the result is
     * whatever that model's getName returns.
     */
    public String getTabName() {
        if (tabInfo != null) {
            return tabInfo.getName();
        }
        return "";
    }

    public boolean isManualFresh() {
        return isManualFresh;
    }

    public void setManualFresh(boolean manualFresh) {
        isManualFresh = manualFresh;
    }
}
