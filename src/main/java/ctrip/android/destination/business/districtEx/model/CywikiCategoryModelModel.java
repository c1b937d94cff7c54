/*
 * Holds one wiki category as an Int32 ID, a Dynamic String name and an Int32 total count at
 * @SerializeField indexes 0 to 2, with a fixed service code and a shallow clone.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class CywikiCategoryModelModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int categoryId = 0;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String categoryName = "";
	/**
	 * totalCount starts at 0 and is only ever assigned from outside, since nothing in this class
	 * ties it to any list size.
	 */
	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int totalCount = 0;
      public CywikiCategoryModelModel(){
		super.realServiceCode = "22015601";
	}

/**
	* 浅克隆, 克隆失败时返回 null.
	*/
	@Override
	public CywikiCategoryModelModel clone() {
		CywikiCategoryModelModel setting = null;
		try {
			setting = (CywikiCategoryModelModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return setting;
	}
}
