/*
 * Summarizes one journey with an id, an image url, a description, day and point counts, and a tag
 * description string, at serialized indexes 0 to 5. The constructor sets the inherited
 * realServiceCode, and clone() hands back the superclass copy or null.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class JourneyInfoV64Model extends CtripBusinessBean implements Cloneable{

	public JourneyInfoV64Model() {
		super.realServiceCode = "22013901";
	}
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int journeyId = 0;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String imgUrl = "";
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String desc = "";
	/**
	 * journeyDayCount and tourismPointCount are plain Int32 counts that default to 0, so an unset
	 * journey reads as zero days and zero points rather than as missing.
	 */
	@SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int journeyDayCount = 0;
	@SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int tourismPointCount = 0;
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String tagsDesc = "";

	@Override
	public JourneyInfoV64Model clone() {
		JourneyInfoV64Model mClone = null;
		try {
			// The cast to this class lets callers use the result without casting; on any exception
			// the result is null.
			mClone = (JourneyInfoV64Model) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return mClone;
	}
}
