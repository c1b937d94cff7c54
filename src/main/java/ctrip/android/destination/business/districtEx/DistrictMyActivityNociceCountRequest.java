/*
 * Builds the request for service "22008101", which carries only the optional flag and extension
 * fields at indexes 0 and 1. DistrictMyActivityNociceCountResponse uses the same code.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictMyActivityNociceCountRequest extends CtripBusinessBean implements Cloneable{
	public DistrictMyActivityNociceCountRequest(){super.realServiceCode  = "22008101";}

	@SerializeField(format = "",index = 0,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int flag = 0/*INT32*/;
	@SerializeField(format = "",index = 1,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String extension = ""/*String*/;

	
	
	@Override 
	public DistrictMyActivityNociceCountRequest clone(){
		DistrictMyActivityNociceCountRequest request = null;
		try{
			// No field holds a mutable reference, so nothing is replaced after super.clone(). If
			// it throws, the exception is logged and null is returned.
			request = (DistrictMyActivityNociceCountRequest)super.clone();
		}catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		return request;
	}
}
