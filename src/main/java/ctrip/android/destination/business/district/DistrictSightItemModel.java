/*
 * Holds one destination entry: an item type, a name, an int value and a serviceCode string. The
 * annotation on serviceCode fixes length 8 and SerializeType.Default, unlike the Dynamic strings
 * elsewhere in these classes. serviceCode is a field of its own, separate from the realServiceCode
 * the constructor sets, which is the same code as in DistrictMustPlayItemModel.
 */
package ctrip.android.destination.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 目的地item列表项
 */
public class DistrictSightItemModel extends CtripBusinessBean implements Cloneable{
	/**
	 * item类型
	 */
	@SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int itemType = 0;
	/**
	 * item名称
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String itemName = "";
	/**
	 * item的值
	 */
	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int itemValue = 0;
	/**
	 * 服务code标识
	 */
	@SerializeField(format = "", index = 3, length = 8, require = false, serverType = "String", type = SerializeType.Default)
	public String serviceCode = "";
	
	public DistrictSightItemModel() {
		super();
		super.realServiceCode = "21000101";
	}

	/**
	 * With only ints and Strings, clone reassigns nothing after super.clone() and returns null if
	 * that throws.
	 */
	@Override
	public DistrictSightItemModel clone() {
		DistrictSightItemModel copy = null;
		try {
			copy = (DistrictSightItemModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return copy;
	}
}
