/*
 * Serializable bean pairing a districtId with a districtName, with a shallow clone. It uses the
 * same service code as SchedulePoiDetailModel.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class ScheduleDistrictSummaryModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int districtId = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String districtName = "";

	public ScheduleDistrictSummaryModel() {
		super.realServiceCode = "22017301";
	}

	@Override
	public ScheduleDistrictSummaryModel clone() {

		ScheduleDistrictSummaryModel result = null;

		try {
			// The fields are an int and a String, so the shallow copy is complete; null comes back
			// only if super.clone() throws.
			result = (ScheduleDistrictSummaryModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

}
