/*
 * Wraps a single Dynamic String field at index 0 in a bean with a fixed service code and a shallow
 * copy method.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class BrightItemModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String bright = "";
      public BrightItemModel(){
		super.realServiceCode = "22006101";
	}

/**
	* 浅克隆, 克隆失败时返回 null.
	*/
	@Override
	public BrightItemModel clone() {
		BrightItemModel setting = null;
		try {
			setting = (BrightItemModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return setting;
	}
}
