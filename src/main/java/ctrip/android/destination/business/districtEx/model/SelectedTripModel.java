/*
 * Holds one trip card with an id, a cover image URL and a title at positions 0 to 2. The
 * constructor sets the same service code string as SeasonDistrictModel. clone returns a shallow
 * copy or null when copying throws.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class SelectedTripModel extends CtripBusinessBean implements Cloneable {
	public SelectedTripModel() {
		// The same string as in SeasonDistrictModel's constructor.
		super.realServiceCode = "22013701";
	}
	
	@SerializeField(type = SerializeType.Default, index = 0, require = false, serverType = "Int32", length = 10, format = "")
	public int tripId = 0;
	
	@SerializeField(type = SerializeType.Dynamic, index = 1, require = false, serverType = "String", length = 0, format = "")
	public String covImgUrl = "";
	
	@SerializeField(type = SerializeType.Dynamic, index = 2, require = false, serverType = "String", length = 0, format = "")
	public String title = "";
	
	@Override
  	public SelectedTripModel clone() {
  		try {
  			// An int and two Strings need no deeper copy.
  			return (SelectedTripModel) super.clone();
  		} catch (Exception e) {
  			BusinessLogUtil.d("Exception", e);
  		}
  		// Callers must null-check, since the failure is only logged.
  		return null;
  	}
}
