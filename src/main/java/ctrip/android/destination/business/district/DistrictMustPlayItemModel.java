/*
 * Holds one entry of a list: an item type, a title, a cover image URL and an item ID, tagged with
 * SerializeField indexes 0 to 3 in declaration order. The constructor sets realServiceCode, and
 * clone gives a copy through super.clone().
 */
package ctrip.android.destination.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * MustPlayItem列表项
 */
public class DistrictMustPlayItemModel extends CtripBusinessBean implements Cloneable{
	/**
	 * item类型
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int itemType = 0;
	/**
	 * 名称
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String title = "";
	/**
	 * 封面图url
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String coverImgUrl = "";
	/**
	 * item的ID
	 */
	@SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int itemId = 0;
	
	public DistrictMustPlayItemModel() {
		super();
		super.realServiceCode = "21000101";
	}

	/**
	 * Returns null instead of throwing if super.clone() fails, and the exception is only logged
	 * through BusinessLogUtil.d.
	 */
	@Override
	public DistrictMustPlayItemModel clone() {
		DistrictMustPlayItemModel copy = null;
		try {
			copy = (DistrictMustPlayItemModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return copy;
	}
}
