/*
 * Holds the reply to a name lookup: the matched district id, an in-China flag, and the flag and
 * extension slots, indexes 0 to 3. A districtId of 0 is also the field's default, so a 0 cannot be
 * told apart from a field left unset. clone() relies on super.clone() alone.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 根据名称搜索目的地
 */
public class DistrictByNameSearchResponse extends CtripBusinessBean implements
		Cloneable {

	/** 目的地id*/
	@SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", length = 10, require = false, index = 0)
	public int districtId = 0;

	/** 是否是中国城市*/
	@SerializeField(serverType = "Boolean", type = SerializeType.Default, format = "", length = 1, require = false, index = 1)
	public boolean isInChina = false;

	/** 保留扩展位*/
	@SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", length = 10, require = false, index = 2)
	public int flag = 0;

	/** 保留扩展位*/
	@SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", length = 0, require = false, index = 3)
	public String extension = "";

	public DistrictByNameSearchResponse() {
		// Same code as DistrictByNameSearchRequest.
		super.realServiceCode = "22007401";
	}

	/**
	 * No nested objects, so nothing beyond super.clone() is copied; a thrown exception is logged
	 * and null comes back.
	 */
	@Override
	public DistrictByNameSearchResponse clone() {
		DistrictByNameSearchResponse newBean = null;
		try {
			newBean = (DistrictByNameSearchResponse) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return newBean;
	}
}
