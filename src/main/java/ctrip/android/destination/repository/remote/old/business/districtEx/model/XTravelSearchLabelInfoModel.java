/*
 * Holds a search tag: an integer id, a name, an integer level and a thumbnail URL, serialized at
 * indexes 0 to 3 under their own service code, with a field-wise clone.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/*
标签对象
*/
public class XTravelSearchLabelInfoModel extends CtripBusinessBean implements
		Cloneable{
	/**
	标签ID
	*/
	@SerializeField(format="", index=0, require=false, type=SerializeType.Default, length = 10, serverType = "Int32")
	public int tagId;
	/**
	标签名
	*/
	@SerializeField(format="", index=1, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	public String name;
	/**
	标签类型
	*/
	@SerializeField(format="", index=2, require=false, type=SerializeType.Default, length = 10, serverType = "Int32")
	public int level;
	/**
	标签缩略图
	*/
	@SerializeField(format="", index=3, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	public String thumbnail;

	/**
	 * Starts the strings empty and the numbers at zero rather than null, so readers can use the
	 * strings without null checks.
	 */
	public XTravelSearchLabelInfoModel(){
		super();
		this.tagId = 0;
		this.name = "";
		this.level = 0;
		this.thumbnail = "";
		realServiceCode = "22021001";
	}
	
	@Override
	public XTravelSearchLabelInfoModel clone() {
		XTravelSearchLabelInfoModel o = null;
		try {
			// Only ints and Strings are held, so the field-wise copy is complete; if it fails, the
			// exception is printed and null is returned.
			o = (XTravelSearchLabelInfoModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}
}
