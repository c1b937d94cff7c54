/*
 * Response bean carrying one boolean, false until set, tagged with a service code string in its
 * constructor and copied by clone.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictSwitchQueryResponse extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, serverType = "Boolean",format = "",length = 1,require = false, type = SerializeType.Default) 
	public boolean ifAllowWikiDownload = false;

	public DistrictSwitchQueryResponse() {
		super.realServiceCode = "22015701";
	}
	
	public DistrictSwitchQueryResponse clone() {
		DistrictSwitchQueryResponse object = null;
		try {
			// super.clone() copies the boolean field directly; if it throws, the exception is
			// logged and null is returned.
			object = (DistrictSwitchQueryResponse) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return object;
	}
}
