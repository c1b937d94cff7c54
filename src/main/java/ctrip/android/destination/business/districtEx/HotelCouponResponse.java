/*
 * Response bean for the hotel coupon call, holding a coupon-available flag, separate China and
 * overseas coupon models, a list of coupon items and a redeem flag. It shares its service code
 * with HotelCouponRequest. Its clone does not stop at super.clone(): it goes on to replace both
 * nested models and the list with cloned ones.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

import java.util.ArrayList;

public class HotelCouponResponse extends CtripBusinessBean implements Cloneable {
    public HotelCouponResponse() {
        super.realServiceCode = "22020001";
    }

    /**
     * 中国红包可领状态
     */
    @SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean hasCoupon = false;

    /**
     * 中国红包信息
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "HotelCouponItem", type = SerializeType.NullableClass)
    public ctrip.android.destination.repository.remote.old.business.districtEx.model.HotelCouponItemModel chinaCouponModel = new ctrip.android.destination.repository.remote.old.business.districtEx.model.HotelCouponItemModel();

    /**
     * 国际红包信息
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "HotelCouponItem", type = SerializeType.NullableClass)
    public ctrip.android.destination.repository.remote.old.business.districtEx.model.HotelCouponItemModel overSeaCouponModel = new ctrip.android.destination.repository.remote.old.business.districtEx.model.HotelCouponItemModel();

    /**
     * 红包集合
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "HotelCouponItem", type = SerializeType.List)
    public ArrayList<ctrip.android.destination.repository.remote.old.business.districtEx.model.HotelCouponItemModel> hotelCouponItemsList = new ArrayList<ctrip.android.destination.repository.remote.old.business.districtEx.model.HotelCouponItemModel>();

    /**
     * 领取状态
     */
    @SerializeField(format = "", index = 4, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isRedeemSuccess = false;

    @Override
    public HotelCouponResponse clone() {
        HotelCouponResponse newObj = null;
        try {
            // super.clone() runs first so that newObj exists before its nested fields are
            // overwritten; if this call throws, the method returns null.
            newObj = (HotelCouponResponse) super.clone();
            // The null check skips calling clone on a missing model, so a null model leaves the
            // copy with whatever super.clone() gave it.
            if (this.chinaCouponModel != null) {
                newObj.chinaCouponModel = this.chinaCouponModel.clone();
            }
            if (this.overSeaCouponModel != null) {
                newObj.overSeaCouponModel = this.overSeaCouponModel.clone();
            }
            // The list is replaced through BusinessListUtil.cloneList without a null check here.
            // If any nested clone throws, newObj has already been assigned, so the method returns
            // that partly updated copy rather than null.
            newObj.hotelCouponItemsList = ctrip.business.util.BusinessListUtil.<ctrip.android.destination.repository.remote.old.business.districtEx.model.HotelCouponItemModel>cloneList(this.hotelCouponItemsList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newObj;
    }

}
