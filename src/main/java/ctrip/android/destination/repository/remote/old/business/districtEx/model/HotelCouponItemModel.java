/*
 * Describes one coupon with an int amount, a Boolean flag and six String fields, indexed 0 to 7.
 * The constructor sets realServiceCode and gives the fields "", 0 or false. clone() relies on
 * super.clone() alone, because nothing here is a mutable object that would need its own copy.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 优惠券字段
 */
public class HotelCouponItemModel extends CtripBusinessBean implements Cloneable{


	/**
	 * couponAmount is an Int32 with length 10, the digit count of 2147483647. It starts at 0, so a
	 * coupon whose amount was never set reads as zero.
	 */
	@SerializeField(format = "", index = 0, serverType = "Int32",length = 10, type = SerializeType.Default)
	public int couponAmount;

	@SerializeField(format = "", index = 1, serverType = "String",type = SerializeType.Dynamic)
	public String couponInfo;

	@SerializeField(format = "", index = 2, serverType = "String",type = SerializeType.Dynamic)
	public String title;

	@SerializeField(format = "", index = 3, serverType = "String",type = SerializeType.Dynamic)
	public String url;

	@SerializeField(format = "", index = 4, serverType = "Boolean",length = 1, type = SerializeType.Default)
	public boolean isOverseas;

	@SerializeField(format = "", index = 5, serverType = "String",type = SerializeType.Dynamic)
	public String actionDesc;

	@SerializeField(format = "", index = 6, serverType = "String",type = SerializeType.Dynamic)
	public String introduction;

	/**
	 * expireDate is kept as server text, and nothing in this class parses or checks it.
	 */
	@SerializeField(format = "", index = 7, serverType = "String",type = SerializeType.Dynamic)
	public String expireDate;



	public HotelCouponItemModel() {
		realServiceCode = "22020001";

		couponAmount = 0;
		couponInfo = "";
		title = "";
		url = "";
		isOverseas = false;
		actionDesc = "";
		introduction = "";
        // This line uses space indentation where its neighbours use tabs; the assignment itself is
        // like the others.
        expireDate = "";


	}

	@Override
	public HotelCouponItemModel clone() {
		HotelCouponItemModel cln = null;
		try {
			cln = (HotelCouponItemModel) super.clone();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		// This returns null if super.clone() failed.
		return cln;
	}

}
