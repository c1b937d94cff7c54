/*
 * Defines the response bean for the coupon-activity check: whether an activity exists, an image
 * URL, a nested coupon model and a result code. The constructor sets defaults for every field, and
 * clone deep-copies the nested model so copies don't share it.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.GsCouponModelModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class CheckGsCouponActivityResponse extends CtripBusinessBean implements Cloneable {

    /**
     * The annotation index gives this field position 2, although it is declared first. The order
     * follows the index values 0–3, not the field order.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "GsCouponModel", type = SerializeType.NullableClass)
    public GsCouponModelModel gsCouponModelModel;

    @SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean haveActivity;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String imageUrl;

    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int resultCode;

    public CheckGsCouponActivityResponse() {
        String str = "";
        this.haveActivity = false;
        this.imageUrl = str;
        // The model is created eagerly, so a fresh response never holds null here unless a caller
        // assigns it.
        this.gsCouponModelModel = new GsCouponModelModel();
        this.resultCode = 0;
        this.realServiceCode = "22022701";
    }

    @Override
    public CheckGsCouponActivityResponse clone() {
        CheckGsCouponActivityResponse obj = null;
        try {
            obj = (CheckGsCouponActivityResponse) super.clone();
            // The null check covers a caller that cleared the model. In that case the copy keeps
            // null from super.clone.
            if (this.gsCouponModelModel != null) {
                obj.gsCouponModelModel = this.gsCouponModelModel.clone();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }
}
