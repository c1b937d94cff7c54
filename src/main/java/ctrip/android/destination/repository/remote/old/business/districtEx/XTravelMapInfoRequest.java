/*
 * Request with no payload fields. It only sets code 22021801, the code XTravelMapInfoResponse uses
 * for its reply.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;

public class XTravelMapInfoRequest extends CtripBusinessBean implements Cloneable {

	public XTravelMapInfoRequest() {
		realServiceCode = "22021801";
	}

	/**
	 * With no fields declared here, super.clone() is all the copying needed.
	 */
	@Override
	public XTravelMapInfoRequest clone(){
		XTravelMapInfoRequest cloneObj = null;

		try {
			cloneObj = (XTravelMapInfoRequest)super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cloneObj;
	}

	
}
