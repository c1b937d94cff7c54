/*
 * Holds one recommended destination: id, name, a recommendation reason, a distance text, an image
 * URL and the isNationTemplet flag. Each field is serialized at indexes 0 to 5, and clone returns
 * a shallow copy.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * distance is carried as a dynamic string rather than a number, so any unit or formatting is
 * whatever the string already holds.
 */
public class HotDistrictInfoV64Model extends CtripBusinessBean implements Cloneable {

    public HotDistrictInfoV64Model() {
        // Same service code as FloatSmallAdModel and GuideTagModel, stored in the inherited
        // realServiceCode field.
        super.realServiceCode = "22013701";
    }

    //目的地ID;10;
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;

    //目的地名;0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtName = "";

    //目的地推荐原因;0;
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String reason = "";

    //目的地距离;0;
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String distance = "";

    //图片URL;0;
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String imgUrl = "";

    //是否为国家模版;1;
    @SerializeField(format = "", index = 5, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isNationTemplet = false;

    @Override
    public HotDistrictInfoV64Model clone() {
        HotDistrictInfoV64Model newModel = null;
        try {
            newModel = (HotDistrictInfoV64Model) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        // Returns null when super.clone throws, since the catch only logs the exception.
        return newModel;
    }
}
