/*
 * Request bean keyed by a required productId, with optional flag and extension fields. The
 * constructor sets the same service code string as DistrictTicketDetailSearchResponse, and clone
 * returns a shallow copy, or null after logging if super.clone() throws.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictTicketDetailSearchRequest extends CtripBusinessBean implements Cloneable {

	/**
	 * productId is the sole field marked require = true and holds 0 until assigned.
	 */
	@SerializeField(index = 0, serverType = "Int32",format = "",length = 10,require = true, type = SerializeType.Default) 
	public int productId = 0;
	
	@SerializeField(index = 1, serverType = "Int32",format = "",length = 10,require = false, type = SerializeType.Default) 
	public int flag = 0;
	
	@SerializeField(index = 2, serverType = "String",format = "",length = 0,require = false, type = SerializeType.Dynamic) 
	public String extension = "";

	public DistrictTicketDetailSearchRequest() {
		super.realServiceCode = "22007101";
	}
	
	public DistrictTicketDetailSearchRequest clone() {
		DistrictTicketDetailSearchRequest object = null;
		try {
			object = (DistrictTicketDetailSearchRequest) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return object;
	}
}
