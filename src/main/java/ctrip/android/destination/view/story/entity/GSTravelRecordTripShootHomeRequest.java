/*
 * Collects the trip-shoot home request. It holds the int tab, the district shown, the district
 * located, the user's coordinates and the type of the module card that was clicked.
 */
package ctrip.android.destination.view.story.entity;

import java.io.Serializable;

/**
 * Request of the trip-shoot home: the tab, the districts and the user's location.
 */
public class GSTravelRecordTripShootHomeRequest implements Serializable {
    private int tab;
    /**
     * Two separate district ids. The bean never copies one into the other, so a request with only
     * locatedDistrictId set still holds districtId 0.
     */
    private long districtId;
    private long locatedDistrictId;
    /**
     * Primitive doubles default to 0.0, so an unset location looks like the point at latitude 0,
     * longitude 0.
     */
    private double lat;
    private double lon;
    private int tripShootClickModuleCardType;

    public int getTab() {
        return tab;
    }

    public void setTab(int tab) {
        this.tab = tab;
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

    public int getTripShootClickModuleCardType() {
        return tripShootClickModuleCardType;
    }

    public void setTripShootClickModuleCardType(int tripShootClickModuleCardType) {
        this.tripShootClickModuleCardType = tripShootClickModuleCardType;
    }
}
