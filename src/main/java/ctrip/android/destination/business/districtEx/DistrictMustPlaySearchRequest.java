/*
 * Carries the query for service "22011401": district id, page index, flag and extension at indexes
 * 0 to 3, all marked require = false. DistrictMustPlaySearchResponse sets the same code. clone()
 * only calls super.clone(), since every field is an int or an immutable String.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictMustPlaySearchRequest extends CtripBusinessBean implements Cloneable{
	public DistrictMustPlaySearchRequest(){super.realServiceCode  = "22011401";}

	@SerializeField(format = "",index = 0,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int districtId = 0/*INT32*/;
	@SerializeField(format = "",index = 1,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int pageIndex = 0/*INT32*/;
	@SerializeField(format = "",index = 2,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int flag = 0/*INT32*/;
	@SerializeField(format = "",index = 3,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String extension = ""/*String*/;

	
	
	@Override 
	public DistrictMustPlaySearchRequest clone(){
		DistrictMustPlaySearchRequest request = null;
		try{
			// On failure the exception is logged through BusinessLogUtil.d and null is returned,
			// so callers must check the result for null.
			request = (DistrictMustPlaySearchRequest)super.clone();
		}catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		return request;
	}
}
