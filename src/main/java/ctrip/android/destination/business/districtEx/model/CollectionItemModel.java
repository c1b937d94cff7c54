/*
 * Records an item as six @SerializeField-tagged fields at indexes 0 to 5: district ID and name,
 * item name, resource ID and type, and a user ID held as text. The constructor sets a fixed
 * service code, and clone returns a shallow copy.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class CollectionItemModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int districtId = 0;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String districtName = "";
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String name = "";
	@SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int resourceId = 0;
	/**
	 * Unlike the other Int32 fields here, resourceType declares length 4 instead of 10.
	 */
	@SerializeField(format = "", index = 4, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int resourceType = 0;
	/**
	 * userId is a Dynamic String, not an Int32, so it defaults to empty text rather than 0.
	 */
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String userId = "";
      public CollectionItemModel(){
		super.realServiceCode = "22000901";
	}

/**
	* 浅克隆, 克隆失败时返回 null.
	*/
	@Override
	public CollectionItemModel clone() {
		CollectionItemModel setting = null;
		try {
			setting = (CollectionItemModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return setting;
	}
}
