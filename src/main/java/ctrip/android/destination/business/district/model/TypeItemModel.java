/*
 * Holds one typed entry made of an id, an int type and a name, serialized at indices 0 to 2, with
 * both ints given length 10. clone returns a field copy, or null when the inherited clone throws.
 */
package ctrip.android.destination.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 景点类型Model
 */
public class TypeItemModel extends CtripBusinessBean implements Cloneable {

	public TypeItemModel() {
		// None of the neighbouring models sets this same code.
		super.realServiceCode = "21011301";
	}

	/**
	 * 请求的ID（城市ID，景点ID）
	 */
	@SerializeField(index = 0, length = 10, serverType = "Int32", type = SerializeType.Default)
	public int itemID = 0;

	/**
	 * 请求的类型（城市，景点）
	 */
	@SerializeField(index = 1, length = 10, serverType = "Int32", type = SerializeType.Default)
	public int itemType = 0;

	/**
	 * 结果对象内容
	 */
	@SerializeField(index = 2, serverType = "String", type = SerializeType.Dynamic)
	public String itemName = "";

	@Override
	public TypeItemModel clone() {
		TypeItemModel typeItem = null;
		try {
			typeItem = (TypeItemModel) super.clone();

		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);

		}
		// A null here means super.clone failed and the exception was only logged.
		return typeItem;
	}

}
