/*
 * Holds one extra content block of a sight: an item type, a name, a short summary, a full content
 * text and a flag, serialized at indices 0 to 4. clone makes its copy through the inherited clone.
 * All fields are ints or Strings, so nothing needs a deeper copy.
 */
package ctrip.android.destination.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 景点其他模块内容List Model
 */
public class SightContentItemModel extends CtripBusinessBean implements Cloneable {

	public SightContentItemModel() {
		// The same literal is used by SightRateItemModel.
		super.realServiceCode = "21010101";
	}

	/**
	 * Item类型
	 */
	@SerializeField(index = 0, length = 10, serverType = "Int32", type = SerializeType.Default)
	public int itemType = 0;

	/**
	 * Item名称
	 */
	@SerializeField(index = 1, serverType = "String", type = SerializeType.Dynamic)
	public String itemName = "";

	/**
	 * Item 内容 简要
	 */
	@SerializeField(index = 2, serverType = "String", type = SerializeType.Dynamic)
	public String summary = "";

	/**
	 * Item 内容 详细
	 */
	@SerializeField(index = 3, serverType = "String", type = SerializeType.Dynamic)
	public String content = "";

	/**
	 * 标识位
	 */
	@SerializeField(index = 4, length = 10, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;

	@Override
	public SightContentItemModel clone() {
		SightContentItemModel sightContentItem = null;
		try {
			sightContentItem = (SightContentItemModel) super.clone();
		} catch (Exception e) {
			// The exception is logged and not rethrown, which leaves sightContentItem null for the
			// return.
			BusinessLogUtil.d("Exception", e);

		}
		return sightContentItem;
	}

}
