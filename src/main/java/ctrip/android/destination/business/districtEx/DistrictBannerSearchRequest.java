/*
 * Holds the banner query for the destination page. It carries the flag and extension slots plus
 * the screen height and width, both Int32 declared with length 4. No field is required, so a bean
 * left at its defaults of 0 and "" is still complete. Every field is a primitive or String, so
 * clone() needs only super.clone().
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 目的地页面,banner请求数据
 */
public class DistrictBannerSearchRequest extends CtripBusinessBean implements 
		Cloneable {

	/** 保留扩展位*/
	@SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", length = 10, require = false, index = 0)
	public int flag = 0;

	/** 保留扩展位*/
	@SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", length = 0, require = false, index = 1)
	public String extension = "";

	/** 屏幕高度*/
	@SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", length = 4, require = false, index = 2)
	public int screenHeight = 0;

	/** 屏幕宽度*/
	@SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", length = 4, require = false, index = 3)
	public int screenWidth = 0;

	public DistrictBannerSearchRequest() {
		// DistrictBannerSearchResponse uses this same code.
		super.realServiceCode = "22005301";
	}

	/**
	 * Strings are immutable and the rest are ints, so the field copy from super.clone() is a full
	 * copy; if it throws, null is returned.
	 */
	@Override
	public DistrictBannerSearchRequest clone() {
		DistrictBannerSearchRequest newBean = null;
		try {
			newBean = (DistrictBannerSearchRequest) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return newBean;
	}
}
