/*
 * Holds the reply for service "22008101": four notice counts for sign, interest, message and
 * create, then flag and extension, at indexes 0 to 5. clone() relies on super.clone() alone,
 * because all fields are ints or Strings.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictMyActivityNociceCountResponse extends CtripBusinessBean implements Cloneable{
	public DistrictMyActivityNociceCountResponse(){super.realServiceCode  = "22008101";}

	/**
	 * The four counts are the only fields in this bean marked require = true with length 4. flag
	 * keeps length 10 and require = false, as in the other beans.
	 */
	@SerializeField(format = "",index = 0,length = 4,require = true,serverType = "Int32",type = SerializeType.Default)
	public int signNoticeCount = 0/*INT32*/;
	@SerializeField(format = "",index = 1,length = 4,require = true,serverType = "Int32",type = SerializeType.Default)
	public int interestNoticeCount = 0/*INT32*/;
	@SerializeField(format = "",index = 2,length = 4,require = true,serverType = "Int32",type = SerializeType.Default)
	public int messageNoticeCount = 0/*INT32*/;
	@SerializeField(format = "",index = 3,length = 4,require = true,serverType = "Int32",type = SerializeType.Default)
	public int createNoticeCount = 0/*INT32*/;
	@SerializeField(format = "",index = 4,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int flag = 0/*INT32*/;
	@SerializeField(format = "",index = 5,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String extension = ""/*String*/;

	
	
	@Override 
	public DistrictMyActivityNociceCountResponse clone(){
		DistrictMyActivityNociceCountResponse response = null;
		try{
			// An exception here is logged through BusinessLogUtil.d and null is returned instead
			// of a copy.
			response = (DistrictMyActivityNociceCountResponse)super.clone();
		}catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		return response;
	}
}
