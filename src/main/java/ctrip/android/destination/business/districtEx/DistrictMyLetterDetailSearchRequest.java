/*
 * Builds the request for service "22005601", naming one letter by a required letterId followed by
 * the optional flag and extension. DistrictMyLetterDetailSearchResponse uses the same code.
 * clone() relies on super.clone() alone.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictMyLetterDetailSearchRequest extends CtripBusinessBean implements Cloneable{
	public DistrictMyLetterDetailSearchRequest(){super.realServiceCode  = "22005601";}

	/**
	 * letterId is the only required field in this bean. It starts at 0, and this class never sets
	 * it.
	 */
	@SerializeField(format = "",index = 0,length = 10,require = true,serverType = "Int32",type = SerializeType.Default)
	public int letterId = 0/*INT32*/;
	@SerializeField(format = "",index = 1,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int flag = 0/*INT32*/;
	@SerializeField(format = "",index = 2,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String extension = ""/*String*/;

	
	
	@Override 
	public DistrictMyLetterDetailSearchRequest clone(){
		DistrictMyLetterDetailSearchRequest request = null;
		try{
			request = (DistrictMyLetterDetailSearchRequest)super.clone();
		}catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		return request;
	}
}
