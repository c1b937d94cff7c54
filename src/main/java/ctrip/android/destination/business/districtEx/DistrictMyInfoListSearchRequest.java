/*
 * Builds the request for service "22005701". It sends a required page index, then the optional
 * flag and extension at indexes 1 and 2. DistrictMyInfoListSearchResponse uses the same code.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictMyInfoListSearchRequest extends CtripBusinessBean implements Cloneable{
	public DistrictMyInfoListSearchRequest(){super.realServiceCode  = "22005701";}

	/**
	 * Marked require = true. It starts at 0, and this class never changes it.
	 */
	@SerializeField(format = "",index = 0,length = 4,require = true,serverType = "Int32",type = SerializeType.Default)
	public int pageIndex = 0/*INT32*/;
	@SerializeField(format = "",index = 1,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int flag = 0/*INT32*/;
	@SerializeField(format = "",index = 2,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String extension = ""/*String*/;

	
	
	@Override 
	public DistrictMyInfoListSearchRequest clone(){
		DistrictMyInfoListSearchRequest request = null;
		try{
			// Only super.clone() is needed, since no field is a mutable reference. On failure the
			// exception is logged and null is returned.
			request = (DistrictMyInfoListSearchRequest)super.clone();
		}catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		return request;
	}
}
