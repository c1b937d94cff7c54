/*
 * Request bean with no required fields, only an optional flag and extension. Its constructor sets
 * the same service code string as DistrictTicketHotCitySearchResponse, and clone returns a shallow
 * copy, or null if super.clone() throws.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictTicketHotCitySearchRequest extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, serverType = "Int32",format = "",length = 10,require = false, type = SerializeType.Default) 
	public int flag = 0;
	
	@SerializeField(index = 1, serverType = "String",format = "",length = 0,require = false, type = SerializeType.Dynamic) 
	public String extension = "";

	public DistrictTicketHotCitySearchRequest() {
		super.realServiceCode = "22007001";
	}
	
	public DistrictTicketHotCitySearchRequest clone() {
		DistrictTicketHotCitySearchRequest object = null;
		try {
			// Both fields are an int and a String, so the shallow copy shares nothing that can
			// change.
			object = (DistrictTicketHotCitySearchRequest) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return object;
	}
}
