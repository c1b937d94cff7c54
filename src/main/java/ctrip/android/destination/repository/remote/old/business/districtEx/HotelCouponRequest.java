/*
 * Request for service code 22020001 with one page code string, empty by default and serialized as
 * a Dynamic String at index 0. clone is a plain super.clone() copy that prints the trace and
 * returns null if an exception is thrown.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class HotelCouponRequest extends CtripBusinessBean implements Cloneable {

    // 页面编码
    @SerializeField(serverType = "String", type = SerializeType.Dynamic, index = 0)
    public String pageCode = "";

    public HotelCouponRequest() {
        this.realServiceCode = "22020001";
    }

    @Override
    public HotelCouponRequest clone() {
        HotelCouponRequest newObj = null;
        try {
            newObj = (HotelCouponRequest)super.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return newObj;
    }
    
}
