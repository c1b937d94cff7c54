/*
 * Serializable bean for one entry of XTravelInfoModel's item list, holding a description and a
 * link in index order 0 and 1.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class XTravelItemInfoModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String desc = "";
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String url = "";

    public XTravelItemInfoModel() {
        super.realServiceCode = "22013701";
    }

    @Override
    public XTravelItemInfoModel clone() {
        XTravelItemInfoModel bean = null;
        try {
            // Both fields are Strings, so the shallow copy from super.clone needs no deeper
            // copying here. On failure the exception is printed and null is returned.
            bean = (XTravelItemInfoModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }
}
