/*
 * Request bean for a paged point-of-interest list. themeId and pageIndex are marked required,
 * while flag and extension are optional. clone returns a plain copy, since every field is an int
 * or a String.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictPoiListSearchRequest extends CtripBusinessBean implements Cloneable{
	
	/**
	 * themeId and pageIndex both carry require = true but start at 0, so the caller must assign
	 * them before sending.
	 */
	@SerializeField(format = "",index = 0,length = 10,require = true, serverType = "Int32", type = SerializeType.Default)
	public int themeId =0;
	@SerializeField(format = "",index = 1,length = 4,require = true, serverType = "Int32", type = SerializeType.Default)
	public int pageIndex =0;
	@SerializeField(format = "",index = 2,length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag =0;
	@SerializeField(format = "",index = 3,length = 0,require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension ="";
	
	
	
	public DistrictPoiListSearchRequest(){
		
		// This is the same service code that DistrictPoiListSearchResponse sets.
		super.realServiceCode = "22009101";

	}
	
	public DistrictPoiListSearchRequest clone(){
		
		DistrictPoiListSearchRequest result = null;				
		try 
		{
			result = (DistrictPoiListSearchRequest)super.clone();

		} 
		catch (Exception e) 
		{
			// If super.clone throws, the exception is logged and null is returned.
			BusinessLogUtil.d("Exception", e);
		}
		return result;
	}
}
