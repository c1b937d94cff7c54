/*
 * Builds the request for service "22003601": a required page index and optional screen height,
 * width and device name, then flag, extension and clientAuth at indexes 4 to 6.
 * DistrictMyJournalListSearchResponse uses the same code. clone() only calls super.clone(), since
 * every field is an int or a String.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictMyJournalListSearchRequest extends CtripBusinessBean implements Cloneable{
	public DistrictMyJournalListSearchRequest(){super.realServiceCode  = "22003601";}

	@SerializeField(format = "",index = 0,length = 4,require = true,serverType = "Int32",type = SerializeType.Default)
	public int pageIndex = 0/*INT32*/;
	/**
	 * screenHeight and screenWidth are plain ints with length 4 that start at 0. Nothing in this
	 * class fills them from the device.
	 */
	@SerializeField(format = "",index = 1,length = 4,require = false,serverType = "Int32",type = SerializeType.Default)
	public int screenHeight = 0/*INT32*/;
	@SerializeField(format = "",index = 2,length = 4,require = false,serverType = "Int32",type = SerializeType.Default)
	public int screenWidth = 0/*INT32*/;
	@SerializeField(format = "",index = 3,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String deviceName = ""/*String*/;
	@SerializeField(format = "",index = 4,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int flag = 0/*INT32*/;
	@SerializeField(format = "",index = 5,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String extension = ""/*String*/;
	@SerializeField(format = "",index = 6,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String clientAuth = ""/*String*/;

	
	
	@Override 
	public DistrictMyJournalListSearchRequest clone(){
		DistrictMyJournalListSearchRequest request = null;
		try{
			// A failure is logged through BusinessLogUtil.d and null is returned, so callers must
			// check the result.
			request = (DistrictMyJournalListSearchRequest)super.clone();
		}catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		}
		return request;
	}
}
