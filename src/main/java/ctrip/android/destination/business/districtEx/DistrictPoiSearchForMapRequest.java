/*
 * Request bean for a map search around a point. searchType, latitude, longitude and distance
 * describe the search, and flag and extension are optional extras. clone returns a plain copy,
 * since no field is a list or nested model.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictPoiSearchForMapRequest extends CtripBusinessBean implements Cloneable{
	
	@SerializeField(format = "",index = 0,length = 4,require = false, serverType = "Int32", type = SerializeType.Default)
	public int searchType =0;
	/**
	 * Coordinates are Strings under the "#0.000000" pattern, which calls for six decimals. For
	 * example, 31.2 is written "31.200000", nine characters within the declared length of 12.
	 */
	@SerializeField(format = "#0.000000",index = 1,length = 12,require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String latitude ="";
	@SerializeField(format = "#0.000000",index = 2,length = 12,require = false, serverType = "Decimal", type = SerializeType.Decimal)
	public String longitude ="";
	/**
	 * Unlike the coordinates, distance has serverType Double, no format pattern and
	 * SerializeType.Default.
	 */
	@SerializeField(format = "",index = 3,length = 12,require = false, serverType = "Double", type = SerializeType.Default)
	public String distance ="";
	@SerializeField(format = "",index = 4,length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag =0;
	@SerializeField(format = "",index = 5,length = 0,require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension ="";
	
	
	
	public DistrictPoiSearchForMapRequest(){
		
		// The same code is set by DistrictPoiSearchForMapResponse.
		super.realServiceCode = "22013601";

	}
	
	public DistrictPoiSearchForMapRequest clone(){
		
		DistrictPoiSearchForMapRequest result = null;				
		try 
		{
			result = (DistrictPoiSearchForMapRequest)super.clone();

		} 
		catch (Exception e) 
		{
			BusinessLogUtil.d("Exception", e);
		}
		return result;
	}
}
