/*
 * Request bean with no fields: its constructor sets service code 22021101, as GetMapConfigResponse
 * does, and clone returns null after printing the trace if super.clone throws.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;

public class GetMapConfigRequest extends CtripBusinessBean implements Cloneable {
	public GetMapConfigRequest() {
		super.realServiceCode = "22021101";
	}

	@Override
	public GetMapConfigRequest clone() {
		GetMapConfigRequest cloneObj = null;
		try {
			cloneObj = (GetMapConfigRequest) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cloneObj;
	}
}
