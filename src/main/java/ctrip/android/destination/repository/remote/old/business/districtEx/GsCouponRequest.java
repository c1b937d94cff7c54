/*
 * Request for service code 22022501 with a page code string, empty by default, and a district id,
 * 0 by default, serialized at indexes 0 and 1. GsCouponResponse sets the same code.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class GsCouponRequest extends CtripBusinessBean implements Cloneable {

    // 页面编码
    @SerializeField(serverType = "String", type = SerializeType.Dynamic, index = 0)
    public String pageCode = "";

    //目的地Id
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, index = 1)
    public int districtId = 0;

    public GsCouponRequest() {
        this.realServiceCode = "22022501";
    }

    @Override
    public GsCouponRequest clone() {
        GsCouponRequest newObj = null;
        try {
            // The string and int fields need nothing beyond super.clone(). An exception prints its
            // trace and yields null.
            newObj = (GsCouponRequest)super.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return newObj;
    }
    
}
