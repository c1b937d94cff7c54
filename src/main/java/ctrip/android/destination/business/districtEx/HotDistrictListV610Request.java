/*
 * Request bean with five optional fields: a district id, latitude and longitude, a boolean and a
 * hash string. Its constructor sets a service code string, and clone returns a shallow copy, which
 * is enough because every field is a primitive or a String.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotDistrictListV610Request extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, serverType = "Int32",format = "",length = 10,require = false, type = SerializeType.Default) 
	public int districtId = 0;
	
	/**
	 * Latitude and longitude are held as Strings although their serverType is Decimal. The format
	 * pattern #0.000000 has six digits after the point, so under that pattern 31.2 would appear as
	 * 31.200000.
	 */
	@SerializeField(index = 1, serverType = "Decimal",format = "#0.000000",length = 12,require = false, type = SerializeType.Decimal) 
	public String latitude = "";
	
	@SerializeField(index = 2, serverType = "Decimal",format = "#0.000000",length = 12,require = false, type = SerializeType.Decimal) 
	public String longitude = "";
	
	@SerializeField(index = 3, serverType = "Boolean",format = "",length = 1,require = false, type = SerializeType.Default) 
	public boolean needRelativeDistricts = false;
	
	@SerializeField(index = 4, serverType = "String",format = "",length = 0,require = false, type = SerializeType.Dynamic) 
	public String responseHash = "";

	public HotDistrictListV610Request() {
		super.realServiceCode = "22016401";
	}
	
	public HotDistrictListV610Request clone() {
		HotDistrictListV610Request object = null;
		try {
			object = (HotDistrictListV610Request) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return object;
	}
}
