/*
 * Response bean holding a single url string, empty rather than null by default, and annotated as a
 * Dynamic String with length 0.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class ConvertToTravelPlanResponse extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String url = "";

	public ConvertToTravelPlanResponse() {
		realServiceCode = "22021301";
	}

	@Override
	public ConvertToTravelPlanResponse clone() {
		// Returns null if super.clone throws.
		ConvertToTravelPlanResponse o = null;
		try {
			o = (ConvertToTravelPlanResponse) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}

}
