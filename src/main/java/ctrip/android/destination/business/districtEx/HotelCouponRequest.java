/*
 * Request bean with a single page code string, sent under the same service code that
 * HotelCouponResponse sets; clone returns a copy of the bean.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class HotelCouponRequest extends CtripBusinessBean implements Cloneable {
    public HotelCouponRequest() {
        super.realServiceCode = "22020001";
    }

    /**
     * M页面code
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String pageCode = "";

    @Override
    public HotelCouponRequest clone() {
        // Null comes back only if super.clone() throws; the one field is an immutable String, so
        // the copy and the original can share it without one changing the other.
        HotelCouponRequest newObj = null;
        try {
            newObj = (HotelCouponRequest) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newObj;
    }

}
