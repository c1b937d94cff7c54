/*
 * Response bean for the picture upload, holding a boolean result and a resultMessage. clone
 * returns a plain copy.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictPoiPictureUploadResponse extends CtripBusinessBean implements Cloneable{
	
	@SerializeField(format = "",index = 0,length = 1,require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean result =false;
	@SerializeField(format = "",index = 1,length = 0,require = false, serverType = "String", type = SerializeType.Dynamic)
	public String resultMessage ="";
	
	public DistrictPoiPictureUploadResponse(){
		
		super.realServiceCode = "22009201";

	}
	
	public DistrictPoiPictureUploadResponse clone(){
		
		// The local variable named result shadows the boolean field result, so inside clone the
		// name refers to the copy, not the flag.
		DistrictPoiPictureUploadResponse result = null;				
		try 
		{
			result = (DistrictPoiPictureUploadResponse)super.clone();


		} 
		catch (Exception e) 
		{
			BusinessLogUtil.d("Exception", e);
		}
		return result;
	}
}
