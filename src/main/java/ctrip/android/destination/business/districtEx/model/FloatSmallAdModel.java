/*
 * A small floating ad made of an image URL and the URL it redirects to, both serialized dynamic
 * strings, with a shallow clone.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class FloatSmallAdModel extends CtripBusinessBean implements Cloneable {

    public FloatSmallAdModel() {
        // Same service code as GuideTagModel and HotDistrictInfoV64Model, stored in the inherited
        // realServiceCode field.
        super.realServiceCode = "22013701";
    }

    //图片URL；0；
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String imgUrl = "";

    //跳转URL；0；
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String redirectUrl = "";

    @Override
    public FloatSmallAdModel clone() {
        FloatSmallAdModel newModel = null;
        try {
            newModel = (FloatSmallAdModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        // Null when super.clone throws, as the exception is only logged.
        return newModel;
    }
}
