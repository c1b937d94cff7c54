/*
 * Request bean keyed by rStationId, laid out like DistrictPortDetailSearchRequest. It has optional
 * latitude and longitude, the required id at index 2, then districtId, flag and extension. clone
 * returns a plain copy, since every field is an int or a String.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictRStationDetailSearchRequest extends CtripBusinessBean implements Cloneable{
	
	//纬度
	@SerializeField(format = "#0.000000",index = 0,length = 12,require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String latitude ="";
	/**
	 * longitude, like latitude above, takes six decimals. For example, 113.25 is written
	 * "113.250000".
	 */
	@SerializeField(format = "#0.000000",index = 1,length = 12,require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String longitude ="";
	/**
	 * rStationId is required, yet it is 0 until the caller sets it.
	 */
	@SerializeField(format = "",index = 2,length = 10,require = true, serverType = "Int32", type = SerializeType.Default)
	public int rStationId =0;
	@SerializeField(format = "",index = 3,length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
	public int districtId =0;
	@SerializeField(format = "",index = 4,length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag =0;
	@SerializeField(format = "",index = 5,length = 0,require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension ="";
	
	
	
	public DistrictRStationDetailSearchRequest(){
		
		// The constructor sets the service code field inherited from CtripBusinessBean each time
		// the bean is built.
		super.realServiceCode = "22013401";

	}
	
	public DistrictRStationDetailSearchRequest clone(){
		
		DistrictRStationDetailSearchRequest result = null;				
		try 
		{
			result = (DistrictRStationDetailSearchRequest)super.clone();

		} 
		catch (Exception e) 
		{
			BusinessLogUtil.d("Exception", e);
		}
		return result;
	}
}
