/*
 * Carries one disporting entry's data (ids, names, rank, rating, prices, coordinates, yes/no flags
 * and description texts) as public fields, each tagged by SerializeField with an index, server
 * type, length and SerializeType. The indexes run from 0 to 30 with no gaps or repeats. Every
 * field is marked require = false and starts from a non-null default (0, false or an empty
 * string), so a bean that was never filled still has no null fields. The constructor stamps the
 * bean with a fixed service code, and clone hands back either a copy or null.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * Cloneable lets Object.clone, if super.clone reaches it, copy the instance instead of throwing
 * CloneNotSupportedException.
 */
public class DisportingItemModel extends CtripBusinessBean implements Cloneable {
	
	/**
	 * Int32 fields here declare length 10, which is the digit count of the largest Int32 value,
	 * 2147483647.
	 */
	@SerializeField(index = 0, format = "", length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int disportingId 	=	 0;
	
	@SerializeField(index = 1, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String disportingName 	=	 "";
	
	@SerializeField(index = 2, format = "", length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int rank 	=	 0;
	
	@SerializeField(index = 3, format = "", length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isTop 	=	 false;
	
	/**
	 * The value is held as a String although the server type is Decimal. Read as a DecimalFormat
	 * pattern, '#0.0' keeps exactly one fractional digit, so 4 shows as 4.0.
	 */
	@SerializeField(index = 4, format = "#0.0", length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String star 	=	 "";
	
	@SerializeField(index = 5, format = "", length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int districtId 	=	 0;
	
	@SerializeField(index = 6, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String districtName 	=	 "";
	
	/**
	 * '0.##' allows up to two fractional digits and drops trailing zeros, so 12.50 shows as 12.5
	 * and 12.00 as 12. The same pattern is used by salePrice, mobileDiscountMoney and
	 * referencePrice.
	 */
	@SerializeField(index = 7, format = "0.##", length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String price 	=	 "";
	
	@SerializeField(index = 8, format = "0.##", length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String salePrice 	=	 "";
	
	@SerializeField(index = 9, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String coverImg 	=	 "";
	
	@SerializeField(index = 10, format = "", length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int ticketId 	=	 0;
	
	/**
	 * '#0.000000' pads to six fractional digits, so 31.2304 becomes 31.230400. The declared length
	 * 12 covers the 11 characters of -180.000000. longitude uses the same pattern.
	 */
	@SerializeField(index = 11, format = "#0.000000", length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String latitude 	=	 "";
	
	@SerializeField(index = 12, format = "#0.000000", length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String longitude 	=	 "";
	
	/**
	 * The server type is Double, but the field is a String tagged SerializeType.Default with no
	 * format, unlike the Decimal fields, which use SerializeType.Decimal with a pattern.
	 */
	@SerializeField(index = 13, format = "", length = 12, require = false, serverType = "Double", type = SerializeType.Default)
	public String distance 	=	 "";
	
	@SerializeField(index = 14, format = "", length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isMobileDiscount 	=	 false;
	
	@SerializeField(index = 15, format = "0.##", length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String mobileDiscountMoney 	=	 "";
	
	@SerializeField(index = 16, format = "", length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isTodayEnter 	=	 false;
	
	@SerializeField(index = 17, format = "", length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isReturnCash 	=	 false;
	
	@SerializeField(index = 18, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String tagName 	=	 "";
	
	@SerializeField(index = 19, format = "0.##", length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String referencePrice 	=	 "";
	
	@SerializeField(index = 20, format = "", length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isInChina 	=	 false;
	
	@SerializeField(index = 21, format = "", length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isGoodDisporting 	=	 false;
	
	@SerializeField(index = 22, format = "", length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean hasPackage 	=	 false;
	
	@SerializeField(index = 23, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String returnCash 	=	 "";
	
	@SerializeField(index = 24, format = "", length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean hasGroup 	=	 false;
	
	@SerializeField(index = 25, format = "", length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean hasGift 	=	 false;
	
	@SerializeField(index = 26, format = "", length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean hasSightHotel 	=	 false;
	
	@SerializeField(index = 27, format = "", length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int commentCount 	=	 0;
	
	@SerializeField(index = 28, format = "", length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isHot 	=	 false;
	
	@SerializeField(index = 29, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String ttdTicketDesc 	=	 "";
	
	@SerializeField(index = 30, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String ticketPriceDes 	=	 "";
	

    /**
     * Writes the inherited realServiceCode on every construction, so each instance carries the
     * same code from the start.
     */
    public DisportingItemModel(){
    	super.realServiceCode = "22006001";
	} 
    
    /**
     * Relies on the inherited clone and reassigns no field afterwards, so the copy holds only what
     * super.clone produced.
     */
    public DisportingItemModel clone() { 
    	DisportingItemModel result = null;
		try {
			result = (DisportingItemModel) super.clone();
		} catch (Exception e) {
			// Any Exception is logged and swallowed, leaving result null, so callers must be ready
			// for a null copy.
			BusinessLogUtil.d("Exception",e);
		} 
		return result;
	}
}
