/*
 * Request bean carrying one Int32 scheduleId, 0 by default, under the service code its response
 * also uses.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class ConvertToTravelPlanRequest extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int scheduleId = 0;

	public ConvertToTravelPlanRequest() {
		realServiceCode = "22021301";
	}

	@Override
	public ConvertToTravelPlanRequest clone() {
		// On any exception from super.clone the trace is printed and null comes back.
		ConvertToTravelPlanRequest o = null;
		try {
			o = (ConvertToTravelPlanRequest) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}

}
