/*
 * A plain data holder pairing a destination name with its district id.
 */
package ctrip.android.destination.view.gshome.mvp.submodels;

/** A destination related to the one shown: its name and district id. */
public class RelativeModel {
    public String districtName = "";
    /**
     * Stays 0 when built with the no-argument constructor.
     */
    public int districtID;

    public RelativeModel() {
    }

    public RelativeModel(String districtName, int districtID) {
        this.districtName = districtName;
        this.districtID = districtID;
    }

    public String getDistrictName() {
        return districtName;
    }

    public int getDistrictID() {
        return districtID;
    }
}
