/*
 * Builds the request for service "22005801", with only the optional flag and extension at indexes
 * 0 and 1. DistrictMyCommunityNumberSearchResponse uses the same code.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictMyCommunityNumberSearchRequest extends CtripBusinessBean implements Cloneable{
	public DistrictMyCommunityNumberSearchRequest(){super.realServiceCode  = "22005801";}

	@SerializeField(format = "",index = 0,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int flag = 0/*INT32*/;
	@SerializeField(format = "",index = 1,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String extension = ""/*String*/;

	
	
	@Override 
	public DistrictMyCommunityNumberSearchRequest clone(){
		DistrictMyCommunityNumberSearchRequest request = null;
		try{
			// No field holds a mutable reference, so nothing is replaced after super.clone(). A
			// thrown exception is logged and null is returned.
			request = (DistrictMyCommunityNumberSearchRequest)super.clone();
		}catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		return request;
	}
}
