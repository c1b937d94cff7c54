/*
 * Holds a destination analysis request whose only content is the flag and extension slots at
 * indexes 0 and 1. Both are optional, so a bean with default values can be sent as is.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 目的地分析
 */
public class DistrictChangeAnalyseRequest extends CtripBusinessBean implements 
		Cloneable {

	/** 保留扩展位*/
	@SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", length = 10, require = false, index = 0)
	public int flag = 0;

	/** 保留扩展位*/
	@SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", length = 0, require = false, index = 1)
	public String extension = "";

	public DistrictChangeAnalyseRequest() {
		// DistrictChangeAnalyseResponse sets the same code.
		super.realServiceCode = "22009401";
	}

	/**
	 * Returns the super.clone() copy, or null after logging if it throws.
	 */
	@Override
	public DistrictChangeAnalyseRequest clone() {
		DistrictChangeAnalyseRequest newBean = null;
		try {
			newBean = (DistrictChangeAnalyseRequest) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return newBean;
	}
}
