/*
 * Describes a point of interest through seven @SerializeField fields at indexes 0 to 6. The first
 * three, resource type, resource ID and global POI ID, are marked require = true. The names, cover
 * image URL and reason text are optional Dynamic Strings. The constructor sets a fixed service
 * code, and clone returns a shallow copy.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class CommentPoiItemModel extends CtripBusinessBean implements Cloneable {
	/**
	 * These three required Int32 fields default to 0, so a bean built without setting them still
	 * holds a value, just 0.
	 */
	@SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int resourceType = 0;
	@SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int resourceId = 0;
	@SerializeField(format = "", index = 2, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int globalPoiId = 0;
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String name = "";
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String enName = "";
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String covImgUrl = "";
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String recommandReason = "";
      public CommentPoiItemModel(){
		super.realServiceCode = "22008701";
	}

/**
	* 浅克隆, 克隆失败时返回 null.
	*/
	@Override
	public CommentPoiItemModel clone() {
		CommentPoiItemModel setting = null;
		try {
			setting = (CommentPoiItemModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return setting;
	}
}
