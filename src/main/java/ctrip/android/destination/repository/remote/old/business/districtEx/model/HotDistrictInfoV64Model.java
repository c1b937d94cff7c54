/*
 * Describes one search hot-word entry with an id, a name, text fields for a reason, a distance and
 * an image, and a flag. The constructor sets realServiceCode and defaults each field to 0, "" or
 * false. clone() returns the super.clone() copy, which is enough because every field is a String
 * or a primitive.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 搜索热词字段
 */
public class HotDistrictInfoV64Model extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 10, serverType = "Int32", type = SerializeType.Default)
	public int districtId;

	@SerializeField(format = "", index = 1, serverType = "String", type = SerializeType.Dynamic)
	public String districtName;

	@SerializeField(format = "", index = 2, serverType = "String", type = SerializeType.Dynamic)
	public String reason;


	/**
	 * distance is kept as server text in a Dynamic String, not as a number, so comparing two
	 * distances needs a parse first, and that parse has to handle the "" default.
	 */
	@SerializeField(format = "", index = 3, serverType = "String", type = SerializeType.Dynamic)
	public String distance;

	@SerializeField(format = "", index = 4, serverType = "String", type = SerializeType.Dynamic)
	public String imgUrl;

	/**
	 * isNationTemplet starts false, so a missing value reads the same as an explicit false.
	 */
	@SerializeField(format = "", index = 5, length = 1, serverType = "Boolean", type = SerializeType.Default)
	public boolean isNationTemplet;



	public HotDistrictInfoV64Model() {
		realServiceCode = "22013701";

		districtId = 0;
		districtName = "";
		reason = "";
		distance = "";
		imgUrl = "";
		isNationTemplet = false;


	}

	@Override
	public HotDistrictInfoV64Model clone() {
		HotDistrictInfoV64Model cln = null;
		try {
			cln = (HotDistrictInfoV64Model) super.clone();
		} catch (Exception ex) {
			// A failure in super.clone() is only printed, and the caller gets null back.
			ex.printStackTrace();
		}
		return cln;
	}

}
