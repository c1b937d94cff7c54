/*
 * Request bean for service code 22019101 with two Int32 values, planId at index 0 and type at
 * index 1, both starting at 0.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class GetSchedulePoiInfoForScheduleMapRequest extends CtripBusinessBean implements Cloneable {
	@SerializeField(
			format = "",
			index = 0,
			length = 10,
			require = false,
			serverType = "Int32",
			type = SerializeType.Default)
	public int planId = 0;
	/**
	 * The field named type is separate from the annotation's own type attribute, which here is
	 * SerializeType.Default.
	 */
	@SerializeField(
			format = "",
			index = 1,
			length = 10,
			require = false,
			serverType = "Int32",
			type = SerializeType.Default)
	public int type = 0;

	public GetSchedulePoiInfoForScheduleMapRequest() {
		super.realServiceCode = "22019101";
	}

	/**
	 * Null is returned, after printing the stack trace, if super.clone throws.
	 */
	@Override
	public GetSchedulePoiInfoForScheduleMapRequest clone() {
		GetSchedulePoiInfoForScheduleMapRequest cloneObj = null;
		try {
			cloneObj = (GetSchedulePoiInfoForScheduleMapRequest) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cloneObj;
	}
}
