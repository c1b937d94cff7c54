/*
 * Request bean with no fields of its own; the constructor only sets the inherited service code,
 * which its response class shares.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;

public class CheckHasNewActionRequest extends CtripBusinessBean implements Cloneable {


	public CheckHasNewActionRequest() {
		realServiceCode = "22021701";
	}

	@Override
	public CheckHasNewActionRequest clone() {
		CheckHasNewActionRequest o = null;
		try {
			o = (CheckHasNewActionRequest) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}

}
