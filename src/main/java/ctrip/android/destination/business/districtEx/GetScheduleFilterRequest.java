/*
 * Request bean with no fields for fetching schedule filter options. Only its service code, shared
 * with GetScheduleFilterResponse, identifies it.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;

public class GetScheduleFilterRequest extends CtripBusinessBean implements Cloneable {


	public GetScheduleFilterRequest() {
		super.realServiceCode = "22018301";
	}

	@Override
	public GetScheduleFilterRequest clone() {
		// If cloning throws, null is returned.
		GetScheduleFilterRequest o = null;
		try {
			o = (GetScheduleFilterRequest) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}
}
