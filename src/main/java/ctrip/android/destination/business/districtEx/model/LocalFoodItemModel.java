/*
 * Holds a minimal local food entry (id, name and cover image at indexes 0 to 2). The constructor
 * sets the inherited realServiceCode, and clone() yields null if the superclass clone throws.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class LocalFoodItemModel extends CtripBusinessBean implements Cloneable{

	public LocalFoodItemModel() {
		super.realServiceCode = "22008901";
	}
	/**
	 * foodId defaults to 0 and the strings default to empty, so a freshly built item has no null
	 * fields.
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int foodId = 0;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String foodName = "";
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String coverImg = "";

	@Override
	public LocalFoodItemModel clone() {
		LocalFoodItemModel mClone = null;
		try {
			mClone = (LocalFoodItemModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return mClone;
	}
}
