/*
 * Holds an imgUrl and a redirectUrl at indexes 0 and 1, in a bean that can be cloned.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class FloatSmallAdModel extends CtripBusinessBean implements Cloneable {
    /**
     * imgUrl
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String imgUrl = "";

    /**
     * redirectUrl
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String redirectUrl = "";

    public FloatSmallAdModel() {
        // Uses the same realServiceCode string as the other district display models, such as
        // DistrictTopRankModel.
        super.realServiceCode = "22014101";
    }

    @Override
    public FloatSmallAdModel clone() {
        FloatSmallAdModel result = null;
        try {
            // Two String fields make the shallow copy a full one. On failure it prints a trace and
            // returns null.
            result = (FloatSmallAdModel) super.clone();
        } catch (Exception E) {
            E.printStackTrace();
        }
        return result;
    }
}
