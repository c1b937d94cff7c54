/*
 * Request bean with four annotated fields indexed 0 to 3; districtId and pageIndex are both marked
 * require = true, while flag and extension are not. The constructor sets the service code string
 * also used by DistrictThemeListSearchResponse, and clone is a plain shallow copy.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictThemeListSearchRequest extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, serverType = "Int32",format = "",length = 10,require = true, type = SerializeType.Default) 
	public int districtId = 0;
	
	/**
	 * pageIndex starts at 0 like districtId and stays 0 unless a caller assigns it.
	 */
	@SerializeField(index = 1, serverType = "Int32",format = "",length = 10,require = true, type = SerializeType.Default) 
	public int pageIndex = 0;
	
	@SerializeField(index = 2, serverType = "Int32",format = "",length = 10,require = false, type = SerializeType.Default) 
	public int flag = 0;
	
	@SerializeField(index = 3, serverType = "String",format = "",length = 0,require = false, type = SerializeType.Dynamic) 
	public String extension = "";

	public DistrictThemeListSearchRequest() {
		super.realServiceCode = "22009001";
	}
	
	public DistrictThemeListSearchRequest clone() {
		DistrictThemeListSearchRequest object = null;
		try {
			object = (DistrictThemeListSearchRequest) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return object;
	}
}
