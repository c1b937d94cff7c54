/*
 * Carries one banner item as four String fields at positions 0 to 3: a name, an image URL, a link
 * URL and a description. Every field starts as an empty string, so a fresh instance holds no null.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictBannerItemModel extends CtripBusinessBean implements Cloneable {

    /**
     * Dynamic String fields declare length 0 rather than a fixed width, unlike the Int32 fields in
     * this package, which declare 10 or 4.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String name = "";

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String imgUrl = "";

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String linkUrl = "";

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String desc = "";

    public DistrictBannerItemModel() {
        realServiceCode = "22013701";
    }
    @Override
    public DistrictBannerItemModel clone() {
        DistrictBannerItemModel cModel = null;
        try {
            cModel = (DistrictBannerItemModel) super.clone();
        } catch (Exception ex) {
            // The exception is logged and the method falls through to return null.
            BusinessLogUtil.d("Exception", ex);
        }
        return cModel;
    }
}
