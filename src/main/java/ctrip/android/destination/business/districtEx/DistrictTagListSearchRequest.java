/*
 * Request bean with three annotated fields numbered 0 to 2 in declaration order. Its constructor
 * tags it with the same service code string as DistrictTagListSearchResponse, and clone gives a
 * field-by-field copy.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictTagListSearchRequest extends CtripBusinessBean implements Cloneable {

	/**
	 * districtId is the one field here marked require = true; flag and extension are optional.
	 */
	@SerializeField(index = 0, serverType = "Int32",format = "",length = 10,require = true, type = SerializeType.Default) 
	public int districtId = 0;
	
	@SerializeField(index = 1, serverType = "Int32",format = "",length = 10,require = false, type = SerializeType.Default) 
	public int flag = 0;
	
	@SerializeField(index = 2, serverType = "String",format = "",length = 0,require = false, type = SerializeType.Dynamic) 
	public String extension = "";

	public DistrictTagListSearchRequest() {
		super.realServiceCode = "22003801";
	}
	
	public DistrictTagListSearchRequest clone() {
		DistrictTagListSearchRequest object = null;
		try {
			// Every field is a primitive or a String, so the shallow copy from super.clone()
			// shares nothing mutable with the original.
			object = (DistrictTagListSearchRequest) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return object;
	}
}
