/*
 * Carries the reply data for service code 22020001: a has-coupon flag, two coupon item models, a
 * list of coupon items and a redeem-success flag, annotated with SerializeField indices 0 to 4 in
 * declaration order. The constructor sets the inherited realServiceCode to that code. clone()
 * starts from super.clone(), then replaces each of the two models with the result of its own
 * clone() and the list with the result of BusinessListUtil.cloneList.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.HotelCouponItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class HotelCouponResponse extends CtripBusinessBean implements Cloneable{

    @SerializeField(
            index = 0,
            type = SerializeType.Default,
            serverType = "Boolean",
            format = "",
            length = 1,
            require = false
    )
    public boolean hasCoupon = false;
    /**
     * Both coupon models are NullableClass, so either may be null. They start as new instances, so
     * a response that is never filled still has non-null models.
     */
    @SerializeField(
            index = 1,
            type = SerializeType.NullableClass,
            serverType = "HotelCouponItem",
            format = "",
            length = 0,
            require = false
    )
    public HotelCouponItemModel chinaCouponModel = new HotelCouponItemModel();
    @SerializeField(
            index = 2,
            type = SerializeType.NullableClass,
            serverType = "HotelCouponItem",
            format = "",
            length = 0,
            require = false
    )
    public HotelCouponItemModel overSeaCouponModel = new HotelCouponItemModel();
    /**
     * Starts empty rather than null, so callers can iterate it on a fresh response.
     */
    @SerializeField(
            index = 3,
            type = SerializeType.List,
            serverType = "HotelCouponItem",
            format = "",
            length = 0,
            require = false
    )
    public ArrayList<HotelCouponItemModel> hotelCouponItemsList = new ArrayList<HotelCouponItemModel>();
    @SerializeField(
            index = 4,
            type = SerializeType.Default,
            serverType = "Boolean",
            format = "",
            length = 1,
            require = false
    )
    public boolean isRedeemSuccess = false;

    public HotelCouponResponse() {
        super();
        super.realServiceCode = "22020001";
    }

    /**
     * If any step throws, the stack trace is printed and the result is null, so callers must check
     * what comes back.
     */
    public HotelCouponResponse clone() {
        HotelCouponResponse _model = null;
        try {
            _model = (HotelCouponResponse) super.clone();
            // The null guards matter because indices 1 and 2 allow null, and calling clone() on a
            // null model would throw.
            if (chinaCouponModel != null) {
                _model.chinaCouponModel = chinaCouponModel.clone();
            }
            if (overSeaCouponModel != null) {
                _model.overSeaCouponModel = overSeaCouponModel.clone();
            }
            _model.hotelCouponItemsList = BusinessListUtil.cloneList(hotelCouponItemsList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _model;
    }
}
