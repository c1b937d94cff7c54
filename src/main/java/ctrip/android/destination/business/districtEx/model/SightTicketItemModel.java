/*
 * Carries one sight ticket listing as 26 SerializeField-annotated fields with indices 0 to 25.
 * These cover identity and rank, star rating, district, list and sale prices, cover image, level,
 * coordinates, distance, discount and cash-back flags, tags, hotel and hotness flags, comment
 * count and two descriptive texts. Server values of Decimal or Double type are held as Strings, so
 * any arithmetic on them needs parsing first. The constructor sets realServiceCode, and clone
 * returns the superclass copy, or null after logging if that copy throws.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class SightTicketItemModel extends CtripBusinessBean implements Cloneable{

    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int sightId = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String sightName = "";

    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int rank = 0;

	@SerializeField(format = "", index = 3, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isTop = false;

    /**
     * star uses #0.0, one fixed fraction digit, unlike the price fields below.
     */
    @SerializeField(format = "#0.0", index = 4, length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String star = "";

    @SerializeField(format = "", index = 5, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int districtId = 0;

	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String districtName = "";

    /**
     * Price fields use 0.##: at least one integer digit and up to two fraction digits, with
     * trailing zeros dropped, so 12.50 reads 12.5 and 12.00 reads 12.
     */
    @SerializeField(format = "0.##", index = 7, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String price = "";

    @SerializeField(format = "0.##", index = 8, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String salePrice = "";

	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String coverImg = "";

	@SerializeField(format = "", index = 10, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String sightLevel = "";

    /**
     * Latitude and longitude here are server Decimals with six fraction digits, whereas
     * ShoppingItemModel tags its coordinates as Double.
     */
    @SerializeField(format = "#0.000000", index = 11, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String latitude = "";

    @SerializeField(format = "#0.000000", index = 12, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String longitude = "";

    /**
     * Unlike the coordinates, distance is a server Double with an empty format and declared length
     * 12, still held as a String.
     */
    @SerializeField(format = "", index = 13, length = 12, require = false, serverType = "Double", type = SerializeType.Default)
	public String distance = "";

	@SerializeField(format = "", index = 14, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isMobileDiscount = false;

    /**
     * Shares the 0.## pattern with price, salePrice and referencePrice.
     */
    @SerializeField(format = "0.##", index = 15, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String mobileDiscountMoney = "";

	@SerializeField(format = "", index = 16, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isTodayEnter = false;

	@SerializeField(format = "", index = 17, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isReturnCash = false;

	@SerializeField(format = "", index = 18, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String tagName = "";

	/**
	 * Sits after the flag fields, so indices follow declaration order rather than grouping the
	 * price fields together.
	 */
	@SerializeField(format = "0.##", index = 19, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String referencePrice = "";

	@SerializeField(format = "", index = 20, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isInChina = false;

	@SerializeField(format = "", index = 21, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean hasSightHotel = false;

	@SerializeField(format = "", index = 22, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int commentCount = 0;

	@SerializeField(format = "", index = 23, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isHot = false;

	@SerializeField(format = "", index = 24, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String ttdTicketDesc = "";

	@SerializeField(format = "", index = 25, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String ticketPriceDes = "";

	public SightTicketItemModel(){
		realServiceCode = "22006201";
	}

	/**
	 * No field here is a collection, so the superclass copy alone produces the result. On failure
	 * the exception is logged and null is returned.
	 */
	public SightTicketItemModel clone() {
		SightTicketItemModel _result = null;
		try {
			_result = (SightTicketItemModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return _result;
	}

}
