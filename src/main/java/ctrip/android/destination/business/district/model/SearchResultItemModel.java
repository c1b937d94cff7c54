/*
 * Holds one destination search hit: an id, a numeric type, a display name and a flag, tagged for
 * serialization at indices 0 to 3. The constructor sets a service code that none of the
 * neighbouring models uses. clone returns a field copy, or null if copying fails.
 */
package ctrip.android.destination.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 目的地搜索结果Model
 */
public class SearchResultItemModel extends CtripBusinessBean implements Cloneable {

	public SearchResultItemModel() {
		super.realServiceCode = "21011501";
	}

	/**
	 * 对象ID
	 */
	@SerializeField(index = 0, length = 10, serverType = "Int32", type = SerializeType.Default)
	public int itemId = 0;

	/**
	 * 对象类型
	 */
	@SerializeField(index = 1, length = 4, serverType = "Int32", type = SerializeType.Default)
	public int itemType = 0;

	/**
	 * 对象名称
	 */
	@SerializeField(index = 2, serverType = "String", type = SerializeType.Dynamic)
	public String itemName = "";

	/**
	 * 标志位
	 */
	@SerializeField(index = 3, length = 10, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;
	
	@Override
	public SearchResultItemModel clone() {
		SearchResultItemModel searchItem = null;
		try {
			searchItem = (SearchResultItemModel) super.clone();

		} catch (Exception e) {
			// The failure is handed to BusinessLogUtil.d and swallowed, so callers of clone must
			// check for null.
			BusinessLogUtil.d("Exception", e);

		}
		return searchItem;
	}
}
