/*
 * Holds two display strings, globalBuyLabel and cashBackDesc, as a serializable bean at indexes 0
 * and 1.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class GlobalBuyInfoModel extends CtripBusinessBean implements Cloneable {
    /**
     * globalBuyLabel
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String globalBuyLabel = "";

    /**
     * cashBackDesc
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String cashBackDesc = "";

    public GlobalBuyInfoModel() {
        // This realServiceCode string differs from the one in every other model in this document.
        super.realServiceCode = "22013601";
    }

    @Override
    public GlobalBuyInfoModel clone() {
        GlobalBuyInfoModel result = null;
        try {
            // The fields are only Strings, so super.clone() gives a complete copy. Null is
            // returned if it throws.
            result = (GlobalBuyInfoModel) super.clone();
        } catch (Exception E) {
            E.printStackTrace();
        }
        return result;
    }
}
