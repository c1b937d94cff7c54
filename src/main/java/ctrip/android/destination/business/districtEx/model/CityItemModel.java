/*
 * Describes a city entry as eight @SerializeField-tagged public fields at indexes 0 to 7. They
 * hold IDs for the district, its parent and the city, the district and parent names, an image URL,
 * an in-China flag and a distance. The constructor sets a fixed service code, and clone returns a
 * shallow copy.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class CityItemModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int districtId = 0;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String districtName = "";
	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int parentId = 0;
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String parentName = "";
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String imgUrl = "";
	@SerializeField(format = "", index = 5, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isInChina = false;
	@SerializeField(format = "", index = 6, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int cityId = 0;
	/**
	 * The annotation declares serverType Double with length 12, but the Java field is a String, so
	 * numeric use needs parsing, and the empty default is not a number.
	 */
	@SerializeField(format = "", index = 7, length = 12, require = false, serverType = "Double", type = SerializeType.Default)
	public String distance = "";
      public CityItemModel(){
		super.realServiceCode = "22007501";
	}

/**
	* 浅克隆, 克隆失败时返回 null.
	*/
	@Override
	public CityItemModel clone() {
		CityItemModel setting = null;
		try {
			// After the copy, the String fields are shared with the original; Java strings are
			// immutable, so neither bean can alter the other's text.
			setting = (CityItemModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return setting;
	}
}
