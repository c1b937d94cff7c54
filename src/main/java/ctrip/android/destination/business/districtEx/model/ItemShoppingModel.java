/*
 * Holds one shopping entry (names, ratings, prices, position and badge flags) as a bean of twenty
 * public fields, whose @SerializeField index runs from 0 to 19 in declaration order. Server
 * Decimal values are kept as Strings paired with a format pattern rather than as numeric Java
 * types. The constructor sets the inherited realServiceCode, and clone() returns a copy, or null
 * on failure.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class ItemShoppingModel extends CtripBusinessBean implements Cloneable{

	public ItemShoppingModel() {
		super.realServiceCode = "22013001";
	}
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int shoppingId = 0;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String shoppingName = "";
	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int rank = 0;
	@SerializeField(format = "", index = 3, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isTop = false;
	/**
	 * star uses the pattern '#0.0', which in DecimalFormat notation shows exactly one fraction
	 * digit, so a value of 4 would read 4.0.
	 */
	@SerializeField(format = "#0.0", index = 4, length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String star = "";
	@SerializeField(format = "", index = 5, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int districtId = 0;
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String districtName = "";
	/**
	 * price and salePrice use '0.##', which allows at most two fraction digits and drops trailing
	 * zeros, so 99.50 reads 99.5 and 99.00 reads 99.
	 */
	@SerializeField(format = "0.##", index = 7, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String price = "";
	@SerializeField(format = "0.##", index = 8, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String salePrice = "";
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String coverImg = "";
	/**
	 * latitude and longitude use '#0.000000', six fixed fraction digits, so 31.2 would be written
	 * 31.200000.
	 */
	@SerializeField(format = "#0.000000", index = 10, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String latitude = "";
	@SerializeField(format = "#0.000000", index = 11, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String longitude = "";
	/**
	 * distance is a String like the Decimal fields, but it declares serverType Double with
	 * SerializeType.Default and no format pattern, so no rounding pattern is attached to it here.
	 */
	@SerializeField(format = "", index = 12, length = 12, require = false, serverType = "Double", type = SerializeType.Default)
	public String distance = "";
	@SerializeField(format = "", index = 13, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String tagName = "";
	@SerializeField(format = "", index = 14, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isInChina = false;
	@SerializeField(format = "", index = 15, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isGoodShop = false;
	@SerializeField(format = "", index = 16, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean hasPackage = false;
	@SerializeField(format = "", index = 17, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String returnCash = "";
	@SerializeField(format = "", index = 18, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean hasGift = false;
	@SerializeField(format = "", index = 19, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int commentCount = 0;

	@Override
	public ItemShoppingModel clone() {
		ItemShoppingModel mClone = null;
		try {
			mClone = (ItemShoppingModel) super.clone();
		} catch (Exception e) {
			// A failed superclass clone is logged and yields null instead of throwing.
			BusinessLogUtil.d("Exception", e);
		}
		return mClone;
	}
}
