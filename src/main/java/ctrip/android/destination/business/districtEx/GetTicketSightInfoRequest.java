/*
 * Request bean asking for ticket information about one sight, identified by an Int32 id.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class GetTicketSightInfoRequest extends CtripBusinessBean implements Cloneable {


	/**
	 * Optional field at index 0. It stays at the default 0 if no sight id is assigned.
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int sightId = 0;

	public GetTicketSightInfoRequest() {
		super.realServiceCode = "22019001";
	}

	@Override
	public GetTicketSightInfoRequest clone() {
		// If cloning throws, the trace is printed and null is returned.
		GetTicketSightInfoRequest o = null;
		try {
			o = (GetTicketSightInfoRequest) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}
}
