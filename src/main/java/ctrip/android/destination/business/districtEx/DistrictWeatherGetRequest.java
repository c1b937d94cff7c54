/*
 * Request bean with a required districtId plus optional flag and extension fields, indexed 0 to 2.
 * The constructor sets the service code string also set by DistrictWeatherGetResponse, and clone
 * makes a shallow copy, logging and returning null if super.clone() throws.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictWeatherGetRequest extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, serverType = "Int32",format = "",length = 10,require = true, type = SerializeType.Default) 
	public int districtId = 0;
	
	@SerializeField(index = 1, serverType = "Int32",format = "",length = 10,require = false, type = SerializeType.Default) 
	public int flag = 0;
	
	@SerializeField(index = 2, serverType = "String",format = "",length = 0,require = false, type = SerializeType.Dynamic) 
	public String extension = "";

	public DistrictWeatherGetRequest() {
		super.realServiceCode = "22000101";
	}
	
	public DistrictWeatherGetRequest clone() {
		DistrictWeatherGetRequest object = null;
		try {
			// No field needs deeper copying, since they are two ints and a String.
			object = (DistrictWeatherGetRequest) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return object;
	}
}
