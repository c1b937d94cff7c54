/*
 * Carries a policyName and a url at serialization indexes 0 and 1, in a bean that can be copied
 * with clone().
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictVisaPolicyInfoModel extends CtripBusinessBean implements Cloneable {
    /**
     * policyName
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String policyName = "";

    /**
     * url
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String url = "";

    public DistrictVisaPolicyInfoModel() {
        // Sets the inherited realServiceCode to the same code string that DistrictTopRankModel
        // uses.
        super.realServiceCode = "22014101";
    }

    @Override
    public DistrictVisaPolicyInfoModel clone() {
        DistrictVisaPolicyInfoModel result = null;
        try {
            // Both fields are Strings, so the shallow copy from super.clone() needs no further
            // work. On an exception the result stays null.
            result = (DistrictVisaPolicyInfoModel) super.clone();
        } catch (Exception E) {
            E.printStackTrace();
        }
        return result;
    }
}
