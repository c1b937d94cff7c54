/*
 * Defines the request bean for the coupon-activity check call, carrying only a page code. It pairs
 * with CheckGsCouponActivityResponse through the shared realServiceCode value.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class CheckGsCouponActivityRequest extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String pageCode;

    public CheckGsCouponActivityRequest() {
        // Starts as an empty string rather than null, so a fresh request already has a value for
        // this field.
        this.pageCode = "";
        this.realServiceCode = "22022701";
    }

    @Override
    public CheckGsCouponActivityRequest clone() {
        // A shallow copy is enough here because the only own field is an immutable String. A
        // failed super.clone yields null.
        CheckGsCouponActivityRequest obj = null;
        try {
            obj = (CheckGsCouponActivityRequest) super.clone();
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
            return obj;
        }
    }
}
