/*
 * Response bean made of five display strings: a title, a label for the name input, a cash coupon
 * description, a bottom button text and the link that button leads to. Each starts as an empty
 * string, so a reader sees null only if something assigns it. It shares its service code with
 * PoiCommentShareGetCouponRequest, and clone returns a copy of the bean.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class PoiCommentShareGetCouponResponse extends CtripBusinessBean implements Cloneable {
    public PoiCommentShareGetCouponResponse() {
        super.realServiceCode = "22020801";
    }

    /**
     * 标题
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String title = "";

    /**
     * 输入姓名label
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String name = "";

    /**
     * 现金券描述
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String cashDesc = "";

    /**
     * 底部按钮文案
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String redirectText = "";

    /**
     * 底部跳转链接
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String redirectUrl = "";

    @Override
    public PoiCommentShareGetCouponResponse clone() {
        // All fields are immutable Strings, so the copy can share them with the original; newObj
        // stays null when super.clone() throws.
        PoiCommentShareGetCouponResponse newObj = null;
        try {
            newObj = (PoiCommentShareGetCouponResponse) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newObj;
    }

}
