/*
 * Holds a single serialized tag name, and clone returns a shallow copy of it.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class GuideTagModel extends CtripBusinessBean implements Cloneable {

    public GuideTagModel() {
        // Shares this service code with FloatSmallAdModel and HotDistrictInfoV64Model.
        super.realServiceCode = "22013701";
    }

    //标签名称;0;
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String name = "";

    @Override
    public GuideTagModel clone() {
        GuideTagModel newModel = null;
        try {
            newModel = (GuideTagModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        // Null when super.clone throws; otherwise the copy differs only in identity, since name is
        // an immutable string.
        return newModel;
    }
}
