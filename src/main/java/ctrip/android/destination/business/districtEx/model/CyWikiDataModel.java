/*
 * Describes one wiki entry through eleven @SerializeField fields at indexes 0 to 10. They hold a
 * destination ID, Chinese and English names, an image URL, two Int32 counts, a size string, a hash
 * and URL for JSON content, and two Boolean flags. The constructor sets a fixed service code, and
 * clone returns a shallow copy.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class CyWikiDataModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int cyDestId = 0;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String name = "";
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String eName = "";
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String imgUrl = "";
	@SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int goodCount = 0;
	@SerializeField(format = "", index = 5, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int authorCount = 0;
	/**
	 * wikiSize is text, not a number, so any size arithmetic needs parsing first.
	 */
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String wikiSize = "";
	/**
	 * jsonHash and jsonUrl both default to empty text, so an unfilled bean names no JSON resource
	 * and holds no hash to compare.
	 */
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String jsonHash = "";
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String jsonUrl = "";
	/**
	 * Both flags default to false, so an unfilled bean reads as neither new nor related.
	 */
	@SerializeField(format = "", index = 9, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isNew = false;
	@SerializeField(format = "", index = 10, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isRelated = false;
      public CyWikiDataModel(){
		super.realServiceCode = "22015401";
	}

/**
	* 浅克隆, 克隆失败时返回 null.
	*/
	@Override
	public CyWikiDataModel clone() {
		CyWikiDataModel setting = null;
		try {
			setting = (CyWikiDataModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return setting;
	}
}
