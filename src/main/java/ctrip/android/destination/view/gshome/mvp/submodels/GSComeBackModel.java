/*
 * Holds a district's id and name for the review prompt, with a hash drawn from both.
 */
package ctrip.android.destination.view.gshome.mvp.submodels;

/** A district the user came back from, which the home asks to be reviewed. */
public class GSComeBackModel {
    public int districtId;
    public String districtName = "";

    public GSComeBackModel() {
    }

    public GSComeBackModel(int districtId, String districtName) {
        this.districtId = districtId;
        this.districtName = districtName;
    }

    public int getDistrictId() {
        return districtId;
    }

    public String getDistrictName() {
        return districtName;
    }

    @Override
    public int hashCode() {
        // String.valueOf turns a null name into "null", so hashing never throws; district 2 adds 2
        // to the name's hash.
        return String.valueOf(districtName).hashCode() + districtId;
    }
}
