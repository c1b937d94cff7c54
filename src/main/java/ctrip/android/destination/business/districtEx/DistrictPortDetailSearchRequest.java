/*
 * Request bean for port details. latitude and longitude are optional coordinates, portId is
 * required, and districtId, flag and extension are optional. clone returns a plain copy, since
 * every field is an int or a String.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 港口详情
 */
public class DistrictPortDetailSearchRequest extends CtripBusinessBean implements Cloneable{
	
	//纬度
	@SerializeField(format = "#0.000000",index = 0,length = 12,require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String latitude ="";
	/**
	 * longitude uses the same six-decimal pattern as latitude. For example, 121.5 becomes
	 * "121.500000".
	 */
	@SerializeField(format = "#0.000000",index = 1,length = 12,require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String longitude ="";
	/**
	 * portId is the only required field in this bean, and it stays 0 unless the caller sets it.
	 */
	@SerializeField(format = "",index = 2,length = 10,require = true, serverType = "Int32", type = SerializeType.Default)
	public int portId =0;
	@SerializeField(format = "",index = 3,length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
	public int districtId =0;
	@SerializeField(format = "",index = 4,length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag =0;
	@SerializeField(format = "",index = 5,length = 0,require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension ="";
	
	
	
	public DistrictPortDetailSearchRequest(){
		
		// The same code is set by DistrictPortDetailSearchResponse.
		super.realServiceCode = "22013301";

	}
	
	public DistrictPortDetailSearchRequest clone(){
		
		DistrictPortDetailSearchRequest result = null;				
		try 
		{
			result = (DistrictPortDetailSearchRequest)super.clone();

		} 
		catch (Exception e) 
		{
			BusinessLogUtil.d("Exception", e);
		}
		return result;
	}
}
