/*
 * Describes a wiki detail for a district through thirteen @SerializeField fields at indexes 0 to
 * 12. They hold the district ID and names, an image URL, a JSON hash and URL, a continent name,
 * parent and new flags, an update time, like and author counts and a source type. The constructor
 * sets a fixed service code, and clone returns a shallow copy.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class CyWikiDetailModelModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int districtId = 0;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String districtName = "";
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String districtEnName = "";
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String imageUrl = "";
	/**
	 * Matches the jsonHash/jsonUrl pair in CyWikiDataModel by name and type, but sits at indexes 4
	 * and 5 here instead of 7 and 8.
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String jsonHash = "";
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String jsonUrl = "";
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String continentName = "";
	@SerializeField(format = "", index = 7, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isParent = false;
	/**
	 * The update time is held as a String. The format's parts, 4 year, 2 month, 2 day, 2 hour, 2
	 * minute and 2 final characters, add up to 4 + 2 + 2 + 2 + 2 + 2 = 14, matching length 14.
	 */
	@SerializeField(format = "yyyyMMddHHmmSS", index = 8, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
	public String updateTime = "";
	@SerializeField(format = "", index = 9, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isNew = false;
	@SerializeField(format = "", index = 10, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int likeCount = 0;
	@SerializeField(format = "", index = 11, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int authorCount = 0;
	/**
	 * sourceType is a plain Int32 whose values are not enumerated here, and it starts at 0 like
	 * the other counts.
	 */
	@SerializeField(format = "", index = 12, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int sourceType = 0;
      public CyWikiDetailModelModel(){
		super.realServiceCode = "22015301";
	}

/**
	* 浅克隆, 克隆失败时返回 null.
	*/
	@Override
	public CyWikiDetailModelModel clone() {
		CyWikiDetailModelModel setting = null;
		try {
			setting = (CyWikiDetailModelModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return setting;
	}
}
