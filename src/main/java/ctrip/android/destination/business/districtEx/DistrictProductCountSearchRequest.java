/*
 * Request bean for product counts, sending sourceId, sourceType and departDistrictId plus flag and
 * extension. clone returns a plain copy, since every field is an int or a String.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictProductCountSearchRequest extends CtripBusinessBean implements Cloneable{
	
	
	/**
	 * Every field here carries require = false and starts at 0 or an empty string.
	 */
	@SerializeField(format = "",index = 0,length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
	public int sourceId =0;
	@SerializeField(format = "",index = 1,length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
	public int sourceType =0;
	@SerializeField(format = "",index = 2,length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
	public int departDistrictId =0;
	@SerializeField(format = "",index = 3,length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag =0;
	@SerializeField(format = "",index = 4,length = 0,require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension ="";
	
	
	
	public DistrictProductCountSearchRequest(){
		
		// The same code is set by DistrictProductCountSearchResponse.
		super.realServiceCode = "22010201";

	}
	
	public DistrictProductCountSearchRequest clone(){
		
		DistrictProductCountSearchRequest result = null;				
		try 
		{
			result = (DistrictProductCountSearchRequest)super.clone();

		} 
		catch (Exception e) 
		{
			BusinessLogUtil.d("Exception", e);
		}
		return result;
	}
}
