/*
 * Bean identifying a point of interest by three Int32 ids: a global poi id, a resource id and a
 * resource type. Unlike the other models here, all three fields are marked require = true, yet
 * each still starts at 0.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DraftGlobalPoiModel extends CtripBusinessBean implements Cloneable{

	/**
	 * all poi id
	 */
	@SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int globalPoiId = 0;

	/**
	 * 资源id
	 */
	@SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int resourceId = 0;

	/**
	 * 资源类型
	 */
	@SerializeField(format = "", index = 2, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int resourceType = 0;

	/**默认构造函数*/
	public DraftGlobalPoiModel() {
		// This service code is used by no other model shown here.
		this.realServiceCode = "22008701";
	}

	@Override
	public DraftGlobalPoiModel clone() {
		DraftGlobalPoiModel cloneObject = null;
		try {
			cloneObject = (DraftGlobalPoiModel)super.clone();
		}
		catch (Exception e) {
			// On failure clone returns null.
			e.printStackTrace();
		}
		return cloneObject;
	}
}
