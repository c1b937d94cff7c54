/*
 * Request bean that sends one integer comment id, defaulting to zero, under the service code it
 * shares with PoiCommentShareGetCouponResponse; clone returns a copy of the bean.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class PoiCommentShareGetCouponRequest extends CtripBusinessBean implements Cloneable {
    public PoiCommentShareGetCouponRequest() {
        super.realServiceCode = "22020801";
    }

    /**
     * 点评id
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int commentId = 0;

    @Override
    public PoiCommentShareGetCouponRequest clone() {
        // The single int field needs no nested cloning; the method returns null if super.clone()
        // throws.
        PoiCommentShareGetCouponRequest newObj = null;
        try {
            newObj = (PoiCommentShareGetCouponRequest) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newObj;
    }

}
