/*
 * Holds the reply for service "22005801": activity, journal, info and letter counts, then flag and
 * extension, at indexes 0 to 5. Every field is optional here and each is an int or a String, so
 * clone() relies on super.clone() alone.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictMyCommunityNumberSearchResponse extends CtripBusinessBean implements Cloneable{
	public DistrictMyCommunityNumberSearchResponse(){super.realServiceCode  = "22005801";}

	/**
	 * The four counts use length 4 and require = false. The count response for "22008101" differs
	 * here, since its counts are required.
	 */
	@SerializeField(format = "",index = 0,length = 4,require = false,serverType = "Int32",type = SerializeType.Default)
	public int activityCount = 0/*INT32*/;
	@SerializeField(format = "",index = 1,length = 4,require = false,serverType = "Int32",type = SerializeType.Default)
	public int journalCount = 0/*INT32*/;
	@SerializeField(format = "",index = 2,length = 4,require = false,serverType = "Int32",type = SerializeType.Default)
	public int infoCount = 0/*INT32*/;
	@SerializeField(format = "",index = 3,length = 4,require = false,serverType = "Int32",type = SerializeType.Default)
	public int letterCount = 0/*INT32*/;
	@SerializeField(format = "",index = 4,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int flag = 0/*INT32*/;
	@SerializeField(format = "",index = 5,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String extension = ""/*String*/;

	
	
	@Override 
	public DistrictMyCommunityNumberSearchResponse clone(){
		DistrictMyCommunityNumberSearchResponse response = null;
		try{
			// On an exception the error is logged and null is returned, so callers must check for
			// null.
			response = (DistrictMyCommunityNumberSearchResponse)super.clone();
		}catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		return response;
	}
}
