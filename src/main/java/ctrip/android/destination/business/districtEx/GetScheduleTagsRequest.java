/*
 * Request bean for a slice of schedule tags across districts. It sends the district ids as one
 * string, plus a start index and a count.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class GetScheduleTagsRequest extends CtripBusinessBean implements Cloneable {


	/**
	 * districtIds is sent as a single dynamic string at index 0, not as a list field.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String districtIds = "";

	/**
	 * startIndex and count default to 0, and the bean does not range-check them.
	 */
	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int startIndex = 0;

	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int count = 0;

	public GetScheduleTagsRequest() {
		super.realServiceCode = "22018201";
	}

	@Override
	public GetScheduleTagsRequest clone() {
		// If cloning throws, null is returned.
		GetScheduleTagsRequest o = null;
		try {
			o = (GetScheduleTagsRequest) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}
}
