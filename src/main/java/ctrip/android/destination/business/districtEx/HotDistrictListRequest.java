/*
 * Request bean with no fields of its own. The constructor only sets a service code string matching
 * HotDistrictListResponse, and clone returns a shallow copy, or null after logging.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotDistrictListRequest extends CtripBusinessBean implements Cloneable {

	public HotDistrictListRequest() {
		super.realServiceCode = "22014301";
	}
	
	public HotDistrictListRequest clone() {
		HotDistrictListRequest object = null;
		try {
			object = (HotDistrictListRequest) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return object;
	}
}
