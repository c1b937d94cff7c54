/*
 * Response bean with four counts, hotelCount, sightCount, vacationCount and restaurantCount, plus
 * flag and extension. clone returns a plain copy, since all fields are ints or Strings.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictProductCountSearchResponse extends CtripBusinessBean implements Cloneable{
	
	
	/**
	 * Each count starts at 0, which code reading the bean cannot tell apart from a real count of
	 * zero.
	 */
	@SerializeField(format = "",index = 0,length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
	public int hotelCount =0;
	@SerializeField(format = "",index = 1,length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
	public int sightCount =0;
	@SerializeField(format = "",index = 2,length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
	public int vacationCount =0;
	@SerializeField(format = "",index = 3,length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
	public int restaurantCount =0;
	@SerializeField(format = "",index = 4,length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag =0;
	@SerializeField(format = "",index = 5,length = 0,require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension ="";
	
	
	
	public DistrictProductCountSearchResponse(){
		
		// The same code is set by DistrictProductCountSearchRequest.
		super.realServiceCode = "22010201";

	}
	
	public DistrictProductCountSearchResponse clone(){
		
		DistrictProductCountSearchResponse result = null;				
		try 
		{
			result = (DistrictProductCountSearchResponse)super.clone();

		} 
		catch (Exception e) 
		{
			// Exceptions are only logged. null is returned when super.clone fails.
			BusinessLogUtil.d("Exception", e);
		}
		return result;
	}
}
