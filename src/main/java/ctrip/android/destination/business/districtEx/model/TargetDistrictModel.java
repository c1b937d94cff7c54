/*
 * Describes a target district as SerializeField fields indexed 0 to 13: id, name, two flags, and a
 * count paired with a cover image URL for each of guides, journeys, travels, sights and
 * destination guides. The constructor sets realServiceCode, and clone returns the superclass copy,
 * or null after logging a failure.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class TargetDistrictModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int districtId = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String districtName = "";

	@SerializeField(format = "", index = 2, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isInChina = false;

	@SerializeField(format = "", index = 3, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isNationTemplet = false;

	/**
	 * Counts at indices 4 to 7 pair with cover URLs at indices 8 to 11 in the same order: guide,
	 * journey, travel, sight.
	 */
	@SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int guideCount = 0;

	@SerializeField(format = "", index = 5, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int journeyCount = 0;

	@SerializeField(format = "", index = 6, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int travelCount = 0;

	@SerializeField(format = "", index = 7, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int sightCount = 0;

	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String guideCovImgUrl = "";

	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String journeyCovImgUrl = "";

	@SerializeField(format = "", index = 10, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String travelCovImgUrl = "";

	@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String sightCovImgUrl = "";

	/**
	 * destGuideCount and destGuideCovImgUrl sit together at indices 12 and 13 rather than in the
	 * groups above, so the count-to-URL pairing follows the names, not a fixed index offset.
	 */
	@SerializeField(format = "", index = 12, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int destGuideCount = 0;

	@SerializeField(format = "", index = 13, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String destGuideCovImgUrl = "";

	public TargetDistrictModel() {
		realServiceCode = "22013701";
	}

	/**
	 * Every field is an int, boolean or String, so no field is reassigned after super.clone. If
	 * that call throws, the exception is logged and the result stays null.
	 */
	public TargetDistrictModel clone() {
		TargetDistrictModel _result = null;
		try {
			_result = (TargetDistrictModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return _result;
	}
}
