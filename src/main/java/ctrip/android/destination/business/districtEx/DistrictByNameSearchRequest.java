/*
 * Holds a destination lookup by name or abbreviation. keyWord is the only field marked required,
 * and it defaults to the empty string, so a caller must set it before sending. The flag and
 * extension slots follow at indexes 1 and 2.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 根据名称搜索目的地
 */
public class DistrictByNameSearchRequest extends CtripBusinessBean implements
		Cloneable {

	/** 名称或缩写*/
	@SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", length = 0, require = true, index = 0)
	public String keyWord = "";

	/** 保留扩展位*/
	@SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", length = 10, require = false, index = 1)
	public int flag = 0;

	/** 保留扩展位*/
	@SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", length = 0, require = false, index = 2)
	public String extension = "";

	public DistrictByNameSearchRequest() {
		// Shared with DistrictByNameSearchResponse.
		super.realServiceCode = "22007401";
	}

	/**
	 * Every field is a String or int, so super.clone() alone yields the copy; on failure it logs
	 * and returns null.
	 */
	@Override
	public DistrictByNameSearchRequest clone() {
		DistrictByNameSearchRequest newBean = null;
		try {
			newBean = (DistrictByNameSearchRequest) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return newBean;
	}
}
