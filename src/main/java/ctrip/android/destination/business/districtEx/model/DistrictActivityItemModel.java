/*
 * Holds one activity record for a district: organiser ids and name, text, cover image, address,
 * type codes, rating, start and end times, counters, and the current user's join and interest
 * flags. Each field carries a SerializeField index from 0 to 26, with no gaps, and a non-null
 * default. The constructor sets a fixed service code, and clone gives a copy or null.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictActivityItemModel extends CtripBusinessBean implements Cloneable {
	
	@SerializeField(index = 0, format = "", length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int districtId 	=	 0;
	
	@SerializeField(index = 1, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String districtName 	=	 "";
	
	@SerializeField(index = 2, format = "", length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int activityId 	=	 0;
	
	@SerializeField(index = 3, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String title 	=	 "";
	
	@SerializeField(index = 4, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String masterUid 	=	 "";
	
	@SerializeField(index = 5, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String masterGsUid 	=	 "";
	
	@SerializeField(index = 6, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String master 	=	 "";
	
	@SerializeField(index = 7, format = "", length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int averageCost 	=	 0;
	
	@SerializeField(index = 8, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String content 	=	 "";
	
	@SerializeField(index = 9, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String coverImg 	=	 "";
	
	@SerializeField(index = 10, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String address 	=	 "";
	
	/**
	 * Unlike the length-10 Int32 fields, this field declares length 4; state, remainingTime and
	 * the two notice counts do the same.
	 */
	@SerializeField(index = 11, format = "", length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int organizeType 	=	 0;
	
	@SerializeField(index = 12, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String activityType 	=	 "";
	
	@SerializeField(index = 13, format = "", length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int state 	=	 0;
	
	/**
	 * Read as a DecimalFormat pattern, '#0.0' keeps one fractional digit, so a rating of 4 shows
	 * as 4.0 in this String field.
	 */
	@SerializeField(index = 14, format = "#0.0", length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String star 	=	 "";
	
	/**
	 * The DateTime value stays a String. The pattern yyyyMMddHHmmss is 4+2+2+2+2+2 = 14
	 * characters, which matches the declared length of 14. endTime follows the same layout.
	 */
	@SerializeField(index = 15, format = "yyyyMMddHHmmss", length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String startTime 	=	 "";
	
	@SerializeField(index = 16, format = "yyyyMMddHHmmss", length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String endTime 	=	 "";
	
	/**
	 * wantPeopleCount, joinCount and interestCount are independent Int32 counters that all default
	 * to 0; no code here relates them to each other.
	 */
	@SerializeField(index = 17, format = "", length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int wantPeopleCount 	=	 0;
	
	@SerializeField(index = 18, format = "", length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int joinCount 	=	 0;
	
	@SerializeField(index = 19, format = "", length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int interestCount 	=	 0;
	
	/**
	 * hasJoin and hasInterest default to false and are set separately from the joinCount and
	 * interestCount counters.
	 */
	@SerializeField(index = 20, format = "", length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean hasJoin 	=	 false;
	
	@SerializeField(index = 21, format = "", length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean hasInterest 	=	 false;
	
	@SerializeField(index = 22, format = "", length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int remainingTime 	=	 0;
	
	@SerializeField(index = 23, format = "", length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int messageNoticeCount 	=	 0;
	
	@SerializeField(index = 24, format = "", length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int commentNoticeCount 	=	 0;
	
	@SerializeField(index = 25, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String shareUrl 	=	 "";
	
	@SerializeField(index = 26, format = "", length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isTop 	=	 false;
	

    /**
     * Every new instance gets the same realServiceCode before any field is filled.
     */
    public DistrictActivityItemModel(){
    	super.realServiceCode = "22002101";
	} 
    
    /**
     * Returns the object from super.clone without reassigning any field; on an Exception it logs
     * the exception and returns null.
     */
    public DistrictActivityItemModel clone() { 
    	DistrictActivityItemModel result = null;
		try {
			result = (DistrictActivityItemModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		} 
		return result;
	}
}
