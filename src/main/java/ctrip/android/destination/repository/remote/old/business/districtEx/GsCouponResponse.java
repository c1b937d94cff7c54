/*
 * Response for service code 22022501 holding a GsCouponModelModel, declared as a NullableClass
 * with an empty default instance, and an int resultCode that defaults to 0. clone clones the model
 * when it is not null, while resultCode comes over from super.clone().
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.GsCouponModelModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class GsCouponResponse extends CtripBusinessBean implements Cloneable {

    // 优惠券信息
    @SerializeField(serverType = "GsCouponModel", type = SerializeType.NullableClass, index = 0)
    public GsCouponModelModel gsCouponModel = new GsCouponModelModel();

    // 响应码
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, index = 1)
    public int resultCode = 0;

    public GsCouponResponse() {
        this.realServiceCode = "22022501";
    }

    @Override
    public GsCouponResponse clone() {
        GsCouponResponse newObj = null;
        try {
            newObj = (GsCouponResponse)super.clone();
            if (gsCouponModel != null) newObj.gsCouponModel = gsCouponModel.clone();
        } catch (Exception ex) {
            // Any exception prints its trace and returns null, or a copy whose model is still
            // shared.
            ex.printStackTrace();
        }
        return newObj;
    }
    
}
