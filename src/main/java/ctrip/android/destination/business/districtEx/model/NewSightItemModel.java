/*
 * Holds one sight listing with sixteen annotated fields at positions 0 to 15, mixing ints,
 * booleans and Strings. Server Decimal and Double values such as star, price, coordinates and
 * distance are carried as Strings, with the format patterns fixing how many decimals they show.
 * The constructor sets a fixed service code. clone gives a shallow copy, or null when copying
 * throws.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class NewSightItemModel extends CtripBusinessBean implements Cloneable {
	public NewSightItemModel() {
		super.realServiceCode = "22003401";
	}
	
	@SerializeField(type = SerializeType.Default, index = 0, require = false, serverType = "Int32", length = 10, format = "")
	public int sightId = 0;
	
	@SerializeField(type = SerializeType.Default, index = 1, require = false, serverType = "Int32", length = 10, format = "")
	public int rank = 0;
	
	/**
	 * Unlike price and the coordinates, this Decimal is marked Default with no format pattern, so
	 * no fixed decimal count is given for it.
	 */
	@SerializeField(type = SerializeType.Default, index = 2, require = false, serverType = "Decimal", length = 10, format = "")
	public String star = "";
	
	@SerializeField(type = SerializeType.Dynamic, index = 3, require = false, serverType = "String", length = 0, format = "")
	public String title = "";
	
	/**
	 * In DecimalFormat notation, 0.## shows at most two decimals and drops trailing zeros: 128.50
	 * becomes 128.5, and 128.00 becomes 128.
	 */
	@SerializeField(type = SerializeType.Decimal, index = 4, require = false, serverType = "Decimal", length = 12, format = "0.##")
	public String price = "";
	
	/**
	 * Uses the same 0.## pattern as price, so the two can be compared in the same shape.
	 */
	@SerializeField(type = SerializeType.Decimal, index = 5, require = false, serverType = "Decimal", length = 12, format = "0.##")
	public String salePrice = "";
	
	@SerializeField(type = SerializeType.Dynamic, index = 6, require = false, serverType = "String", length = 0, format = "")
	public String coverImg = "";
	
	@SerializeField(type = SerializeType.Dynamic, index = 7, require = false, serverType = "String", length = 0, format = "")
	public String sightLevel = "";
	
	/**
	 * #0.000000 keeps exactly six decimals, so 31.2304 reads as 31.230400.
	 */
	@SerializeField(type = SerializeType.Decimal, index = 8, require = false, serverType = "Decimal", length = 12, format = "#0.000000")
	public String latitude = "";
	
	@SerializeField(type = SerializeType.Decimal, index = 9, require = false, serverType = "Decimal", length = 12, format = "#0.000000")
	public String longitude = "";
	
	/**
	 * The server sends a Double, but it is held as a String with no format pattern.
	 */
	@SerializeField(type = SerializeType.Default, index = 10, require = false, serverType = "Double", length = 12, format = "")
	public String distance = "";
	
	@SerializeField(type = SerializeType.Default, index = 11, require = false, serverType = "Int32", length = 10, format = "")
	public int commentCount = 0;
	
	/**
	 * The booleans here all declare length 1 with the Default type.
	 */
	@SerializeField(type = SerializeType.Default, index = 12, require = false, serverType = "Boolean", length = 1, format = "")
	public boolean isSale = false;
	
	/**
	 * This is an int id, not a Boolean flag, so its default is 0 rather than false.
	 */
	@SerializeField(type = SerializeType.Default, index = 13, require = false, serverType = "Int32", length = 10, format = "")
	public int ticketId = 0;
	
	@SerializeField(type = SerializeType.Default, index = 14, require = false, serverType = "Boolean", length = 1, format = "")
	public boolean isScenic = false;
	
    /**
     * This is the last position, 15, so a new field would take index 16.
     */
    @SerializeField(type = SerializeType.Default, index = 15, require = false, serverType = "Boolean", length = 1, format = "")
	public boolean hasCollection = false;
	
  	@Override
  	public NewSightItemModel clone() {
  		try {
  			// Every field is a primitive or an immutable String, so a shallow copy separates the
  			// copy fully.
  			return (NewSightItemModel) super.clone();
  		} catch (Exception e) {
  			BusinessLogUtil.d("Exception", e);
  		}
  		// Returned only after an exception has been logged.
  		return null;
  	}
}
