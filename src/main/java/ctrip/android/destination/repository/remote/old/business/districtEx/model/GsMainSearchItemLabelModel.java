/*
 * Holds a labelTitle and labelUrl for a search item at slots 0 and 1, in a cloneable bean.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class GsMainSearchItemLabelModel extends CtripBusinessBean implements Cloneable {
    /**
     * labelTitle
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String labelTitle = "";

    /**
     * labelUrl
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String labelUrl = "";

    public GsMainSearchItemLabelModel() {
        // No other model in this document uses this realServiceCode string.
        super.realServiceCode = "22022401";
    }

    @Override
    public GsMainSearchItemLabelModel clone() {
        GsMainSearchItemLabelModel result = null;
        try {
            // Both fields are Strings, so the shallow copy is complete. On an exception the trace
            // is printed and null is returned.
            result = (GsMainSearchItemLabelModel) super.clone();
        } catch (Exception E) {
            E.printStackTrace();
        }
        return result;
    }
}
