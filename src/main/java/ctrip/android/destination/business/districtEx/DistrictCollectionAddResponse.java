/*
 * Holds the reply to adding a destination favourite: a return code, an error message, and the flag
 * and extension slots, indexes 0 to 3. code defaults to 0 and msg to "", so those are the values
 * seen when either is not filled. Nothing nested needs copying in clone().
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 收藏目的地
 */
public class DistrictCollectionAddResponse extends CtripBusinessBean implements
		Cloneable {

	/** 返回码*/
	@SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", length = 10, require = false, index = 0)
	public int code = 0;

	/** 错误信息*/
	@SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", length = 0, require = false, index = 1)
	public String msg = "";

	/** 保留扩展位*/
	@SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", length = 10, require = false, index = 2)
	public int flag = 0;

	/** 保留扩展位*/
	@SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", length = 0, require = false, index = 3)
	public String extension = "";

	public DistrictCollectionAddResponse() {
		// Same code as DistrictCollectionAddRequest.
		super.realServiceCode = "22001001";
	}

	/**
	 * Returns the super.clone() copy, or null with the exception logged.
	 */
	@Override
	public DistrictCollectionAddResponse clone() {
		DistrictCollectionAddResponse newBean = null;
		try {
			newBean = (DistrictCollectionAddResponse) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return newBean;
	}
}
