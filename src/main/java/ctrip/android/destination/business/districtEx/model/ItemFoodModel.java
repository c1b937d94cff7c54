/*
 * Holds one food entry for a district as a bean whose public fields carry @SerializeField
 * metadata: index gives each field's slot from 0 to 6, and serverType names the matching server
 * type. The constructor stores a service code string on the inherited realServiceCode field.
 * clone() returns the superclass copy, or null if that clone throws.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class ItemFoodModel extends CtripBusinessBean implements Cloneable{

	public ItemFoodModel() {
		super.realServiceCode = "22006401";
	}
	/**
	 * Int32 fields declare length 10, which fits every digit of the largest int, 2147483647.
	 * String fields use the Dynamic type with length 0 rather than a fixed width.
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int districtId = 0;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String districtName = "";
	@SerializeField(format = "", index = 2, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isTop = false;
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String imageCoverUrl = "";
	@SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int foodId = 0;
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String foodName = "";
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String foodSummary = "";

	@Override
	public ItemFoodModel clone() {
		ItemFoodModel mClone = null;
		try {
			mClone = (ItemFoodModel) super.clone();
		} catch (Exception e) {
			// Any exception is only logged, so callers get null and must check for it.
			BusinessLogUtil.d("Exception", e);
		}
		return mClone;
	}
}
