/*
 * Tag bean with a serialized id and name, plus an isSelected flag. The flag has no @SerializeField
 * annotation, so it carries no index, length or server type.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class CommonTagInfoModel extends CtripBusinessBean implements Cloneable{

	/**
	 * tag的ID
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false, type = SerializeType.Default, serverType= "Int32")
	public int tagId = 0;

	/** tag的名称 */
	@SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Dynamic, serverType= "String")
	public String tagName = "";


	/**
	 * Starts false for every newly built tag, unlike tagId and tagName, which have serialization
	 * metadata.
	 */
	public boolean isSelected = false;

	/**默认构造函数*/
	public CommonTagInfoModel() {
		this.realServiceCode = "22018301";
	}

	@Override
	public CommonTagInfoModel clone() {
		CommonTagInfoModel cloneObject = null;
		try {
			cloneObject = (CommonTagInfoModel)super.clone();
		}
		catch (Exception e) {
			// On failure clone returns null.
			e.printStackTrace();
		}
		return cloneObject;
	}
}
