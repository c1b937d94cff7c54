/*
 * Response bean for service code 22021101 with one Dynamic String, mapConfigInfo, at index 0,
 * starting as an empty string.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class GetMapConfigResponse extends CtripBusinessBean implements Cloneable {
	@SerializeField(
			format = "",
			index = 0,
			length = 0,
			require = false,
			serverType = "String",
			type = SerializeType.Dynamic)
	public String mapConfigInfo = "";

	public GetMapConfigResponse() {
		super.realServiceCode = "22021101";
	}

	/**
	 * A throw from super.clone is printed and becomes a null result.
	 */
	@Override
	public GetMapConfigResponse clone() {
		GetMapConfigResponse cloneObj = null;
		try {
			cloneObj = (GetMapConfigResponse) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cloneObj;
	}
}
