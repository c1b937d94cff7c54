/*
 * Holds the reply for service "22005601": the sender's id and name, then the publish time, title
 * and content of one letter, followed by flag and extension at indexes 0 to 6. No field is a list,
 * so clone() relies on super.clone() alone.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictMyLetterDetailSearchResponse extends CtripBusinessBean implements Cloneable{
	public DistrictMyLetterDetailSearchResponse(){super.realServiceCode  = "22005601";}

	@SerializeField(format = "",index = 0,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int userId = 0/*INT32*/;
	@SerializeField(format = "",index = 1,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String letterUser = ""/*String*/;
	/**
	 * publishTime is kept as a String, not a date type. Its annotation gives the pattern
	 * yyyyMMddHHmmss, whose year, month, day, hour, minute and second parts take 4+2+2+2+2+2 = 14
	 * characters, matching length 14.
	 */
	@SerializeField(format = "yyyyMMddHHmmss",index = 2,length = 14,require = false,serverType = "DateTime",type = SerializeType.Default)
	public String publishTime = ""/*String*/;
	@SerializeField(format = "",index = 3,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String letterTitle = ""/*String*/;
	@SerializeField(format = "",index = 4,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String letterContent = ""/*String*/;
	@SerializeField(format = "",index = 5,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int flag = 0/*INT32*/;
	@SerializeField(format = "",index = 6,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String extension = ""/*String*/;

	
	
	@Override 
	public DistrictMyLetterDetailSearchResponse clone(){
		DistrictMyLetterDetailSearchResponse response = null;
		try{
			// A failure is logged and null is returned instead of a copy.
			response = (DistrictMyLetterDetailSearchResponse)super.clone();
		}catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		return response;
	}
}
