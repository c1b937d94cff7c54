/*
 * Request bean for service code 22019201 carrying three Int32 values, reommendType at index 0,
 * dayIndex at index 1 and scheduleInfoId at index 2, each starting at 0.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class GetRecommendInfoForScheduleMapRequest extends CtripBusinessBean implements Cloneable {
	@SerializeField(
			format = "",
			index = 0,
			length = 10,
			require = false,
			serverType = "Int32",
			type = SerializeType.Default)
	public int reommendType = 0;
	/**
	 * dayIndex is not range-checked here; any int that is assigned is kept.
	 */
	@SerializeField(
			format = "",
			index = 1,
			length = 10,
			require = false,
			serverType = "Int32",
			type = SerializeType.Default)
	public int dayIndex = 0;
	@SerializeField(
			format = "",
			index = 2,
			length = 10,
			require = false,
			serverType = "Int32",
			type = SerializeType.Default)
	public int scheduleInfoId = 0;

	public GetRecommendInfoForScheduleMapRequest() {
		super.realServiceCode = "22019201";
	}

	/**
	 * If super.clone throws, the trace is printed and null is returned.
	 */
	@Override
	public GetRecommendInfoForScheduleMapRequest clone() {
		GetRecommendInfoForScheduleMapRequest cloneObj = null;
		try {
			cloneObj = (GetRecommendInfoForScheduleMapRequest) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cloneObj;
	}
}
