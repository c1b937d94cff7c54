/*
 * City bean with a serialized id and name, plus two unannotated flags, isSelected and isExcluded.
 * ScheduleCategoryInfoModel keeps chosen cities as a list of this type.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class ScheduleCityInfoModel extends CtripBusinessBean implements Cloneable{

	/**
	 * 目的地id
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false, type = SerializeType.Default, serverType= "Int32")
	public int cid = 0;

	/** 目的地名称 */
	@SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Dynamic, serverType= "String")
	public String name = "";

	/**
	 * Set independently of isExcluded; nothing in this class stops both from being true at once.
	 */
	public boolean isSelected = false;

	public boolean isExcluded = false;

	/**默认构造函数*/
	public ScheduleCityInfoModel() {
		// Shares its service code with ScheduleCategoryInfoModel.
		this.realServiceCode = "22017601";
	}

	@Override
	public ScheduleCityInfoModel clone() {
		ScheduleCityInfoModel cloneObject = null;
		try {
			cloneObject = (ScheduleCityInfoModel)super.clone();
		}
		catch (Exception e) {
			// If super.clone throws, clone returns null.
			e.printStackTrace();
		}
		return cloneObject;
	}
}
