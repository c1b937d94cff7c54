/*
 * Holds a request to add a destination favourite. The first four fields, district id, resource id,
 * resource type and user id, are all marked required, while flag and extension are optional. Ints
 * default to 0 and userId to "", so each required field should be set before sending. clone()
 * copies only through super.clone().
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 收藏目的地
 */
public class DistrictCollectionAddRequest extends CtripBusinessBean implements
		Cloneable {

	/** 目的地id*/
	@SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", length = 10, require = true, index = 0)
	public int districtId = 0;

	/** 资源id*/
	@SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", length = 10, require = true, index = 1)
	public int resourceId = 0;

	/** 资源类型 目的地页面,资源类型*/
	@SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", length = 4, require = true, index = 2)
	public int resourceType = 0;

	/** 用户id*/
	@SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", length = 0, require = true, index = 3)
	public String userId = "";

	/** 保留扩展位*/
	@SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", length = 10, require = false, index = 4)
	public int flag = 0;

	/** 保留扩展位*/
	@SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", length = 0, require = false, index = 5)
	public String extension = "";

	public DistrictCollectionAddRequest() {
		// DistrictCollectionAddResponse uses the same code.
		super.realServiceCode = "22001001";
	}

	/**
	 * All fields are ints or Strings, so the super.clone() copy is complete; if it throws, null is
	 * returned after logging.
	 */
	@Override
	public DistrictCollectionAddRequest clone() {
		DistrictCollectionAddRequest newBean = null;
		try {
			newBean = (DistrictCollectionAddRequest) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return newBean;
	}
}
