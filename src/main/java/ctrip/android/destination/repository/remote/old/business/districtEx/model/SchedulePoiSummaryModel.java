/*
 * Serializable bean summarising one point of interest by global id and name, plus the
 * isTravelPlanUserAdd flag, with a shallow clone.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class SchedulePoiSummaryModel extends CtripBusinessBean implements Cloneable {

	/**
	 * Uses the same globalPoiId name and Int32 type as SchedulePoiDetailModel, which holds the
	 * full detail for a point.
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int globalPoiId = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String poiName = "";

	/**
	 * 景点（POI）是否由用户添加到行程中
	 */
	@SerializeField(format = "", index = 2, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isTravelPlanUserAdd = false;

	public SchedulePoiSummaryModel() {
		super.realServiceCode = "22018801";
	}

	@Override
	public SchedulePoiSummaryModel clone() {

		SchedulePoiSummaryModel result = null;

		try {
			// The fields are primitives or Strings, so the shallow copy is complete; null is
			// returned only if super.clone() throws.
			result = (SchedulePoiSummaryModel) super.clone();

		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

}
