/*
 * Carries one district's basic record as seven public fields, each tagged by @SerializeField with
 * its position, server-side type and length. The constructor stamps a fixed service code on the
 * inherited realServiceCode, and clone copies the whole bean. Indexes run 0 to 6 in declaration
 * order. String fields use the Dynamic type with length 0, while Int32 and Boolean fields use
 * Default with lengths 10 and 1.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class BasicDistrictInfoModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int districtId = 0;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String districtName = "";
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String districtEnName = "";
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String covImgUrl = "";
	@SerializeField(format = "", index = 4, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isNationTemplet = false;
	@SerializeField(format = "", index = 5, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isInChina = false;
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String intro = "";
      public BasicDistrictInfoModel(){
		// Set on every construction from a fixed string, never from the field values, so every new
		// instance carries the same code.
		super.realServiceCode = "22016401";
	}

/**
	* 浅克隆, 克隆失败时返回 null.
	*/
	@Override
	public BasicDistrictInfoModel clone() {
		BasicDistrictInfoModel setting = null;
		try {
			// A failed cast or any other Exception thrown by the superclass clone is only logged,
			// and setting stays null.
			setting = (BasicDistrictInfoModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return setting;
	}
}
