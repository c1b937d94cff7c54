/*
 * Holds one ticket option with ten annotated fields at positions 0 to 9. The four money values
 * (price, salePrice, restorePrice and mobileDiscountMoney) are server Decimals kept as Strings in
 * the 0.## pattern. The four flags are booleans of length 1. The constructor sets a fixed service
 * code, and clone returns a shallow copy or null.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class NewSightTicketItemModel extends CtripBusinessBean implements Cloneable {
	
	public NewSightTicketItemModel() {
		// Set on the inherited field so each instance carries the code from creation.
		super.realServiceCode = "22006101";
	}
	
	@SerializeField(type = SerializeType.Default, index = 0, require = false, serverType = "Int32", length = 10, format = "")
	public int ticketId = 0;
	
	@SerializeField(type = SerializeType.Dynamic, index = 1, require = false, serverType = "String", length = 0, format = "")
	public String ticketName = "";
	
	/**
	 * 0.## keeps up to two decimals without trailing zeros, so 45.60 is shown as 45.6.
	 */
	@SerializeField(type = SerializeType.Decimal, index = 2, require = false, serverType = "Decimal", length = 12, format = "0.##")
	public String price = "";
	
	@SerializeField(type = SerializeType.Default, index = 3, require = false, serverType = "Boolean", length = 1, format = "")
	public boolean isReturnCash = false;
	
	@SerializeField(type = SerializeType.Decimal, index = 4, require = false, serverType = "Decimal", length = 12, format = "0.##")
	public String salePrice = "";
	
	/**
	 * Same two-decimal pattern as price and salePrice.
	 */
	@SerializeField(type = SerializeType.Decimal, index = 5, require = false, serverType = "Decimal", length = 12, format = "0.##")
	public String restorePrice = "";
	
	/**
	 * Declared as a Dynamic String rather than a server DateTime, so no date pattern applies and
	 * the text is kept as sent.
	 */
	@SerializeField(type = SerializeType.Dynamic, index = 6, require = false, serverType = "String", length = 0, format = "")
	public String lastBookTime = "";
	
	@SerializeField(type = SerializeType.Default, index = 7, require = false, serverType = "Boolean", length = 1, format = "")
	public boolean isMobileDiscount = false;
	
	/**
	 * This amount is separate from the isMobileDiscount flag above; nothing here keeps the two
	 * consistent.
	 */
	@SerializeField(type = SerializeType.Decimal, index = 8, require = false, serverType = "Decimal", length = 12, format = "0.##")
	public String mobileDiscountMoney = "";
	
	@SerializeField(type = SerializeType.Default, index = 9, require = false, serverType = "Boolean", length = 1, format = "")
	public boolean isTodayEnter = false;
	
	@Override
  	public NewSightTicketItemModel clone() {
  		try {
  			// The fields are primitives and Strings, so the shallow copy is complete.
  			return (NewSightTicketItemModel) super.clone();
  		} catch (Exception e) {
  			BusinessLogUtil.d("Exception", e);
  		}
  		// Null means copying failed; the cause is only in the log.
  		return null;
  	}
}
