/*
 * Carries basic facts about one destination: an id, two names, two flags and a cover image URL.
 * The constructor sets realServiceCode, the same code HotDistrictCategoryModel uses, and resets
 * each field to "", 0 or false. clone() returns the plain super.clone() copy, and returns null if
 * that throws.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 目的地基本信息
 */
public class HotDistrictInfoModel extends CtripBusinessBean implements Cloneable{


	/**
	 * The Int32 id declares length 10, matching the ten digits of 2147483647, and 0 is its unset
	 * value.
	 */
	@SerializeField(format = "", index = 0,length = 10, serverType = "Int32",type = SerializeType.Default)
	public int districtId;

	@SerializeField(format = "", index = 1, serverType = "String",type = SerializeType.Dynamic)
	public String districtName;

	@SerializeField(format = "", index = 2, serverType = "String",type = SerializeType.Dynamic)
	public String districtEName;

	@SerializeField(format = "", index = 3, length = 1, serverType = "Boolean",type = SerializeType.Default)
	public boolean isInChina;

	@SerializeField(format = "", index = 4, serverType = "String",type = SerializeType.Dynamic)
	public String covImgUrl;

	/**
	 * Per its comment, true means a country and false a city. Because a new object starts at
	 * false, an entry the server never set reads as a city.
	 */
	@SerializeField(format = "", index = 5, length = 1, serverType = "Boolean",type = SerializeType.Default)
	public boolean isNationTemplet;//是国家，否为城市


	public HotDistrictInfoModel() {
		realServiceCode = "22016401";

		districtId = 0;
		districtName = "";
		districtEName = "";
		isInChina = false;
		covImgUrl = "";
		isNationTemplet = false;


	}

	@Override
	public HotDistrictInfoModel clone() {
		HotDistrictInfoModel cln = null;
		try {
			cln = (HotDistrictInfoModel) super.clone();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return cln;
	}

}
