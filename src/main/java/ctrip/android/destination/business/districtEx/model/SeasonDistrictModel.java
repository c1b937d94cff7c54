/*
 * Holds one card with a title, a description, an image URL, a redirect URL and an int type at
 * positions 0 to 4. The constructor sets a service code string that SelectedTripModel also uses.
 * clone returns a shallow copy or null.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class SeasonDistrictModel extends CtripBusinessBean implements Cloneable {
	public SeasonDistrictModel() {
		super.realServiceCode = "22013701";
	}
	
	@SerializeField(type = SerializeType.Dynamic, index = 0, require = false, serverType = "String", length = 0, format = "")
	public String title = "";
	
	@SerializeField(type = SerializeType.Dynamic, index = 1, require = false, serverType = "String", length = 0, format = "")
	public String desc = "";
	
	@SerializeField(type = SerializeType.Dynamic, index = 2, require = false, serverType = "String", length = 0, format = "")
	public String imgUrl = "";
	
	/**
	 * Held as a plain Dynamic String; nothing here checks that it forms a valid URL.
	 */
	@SerializeField(type = SerializeType.Dynamic, index = 3, require = false, serverType = "String", length = 0, format = "")
	public String redirectUrl = "";
	
	/**
	 * An int defaulting to 0, so an unset value and an explicit 0 look the same.
	 */
	@SerializeField(type = SerializeType.Default, index = 4, require = false, serverType = "Int32", length = 10, format = "")
	public int type = 0;
	
	@Override
  	public SeasonDistrictModel clone() {
  		try {
  			// Only Strings and an int are copied, so a shallow copy is enough.
  			return (SeasonDistrictModel) super.clone();
  		} catch (Exception e) {
  			BusinessLogUtil.d("Exception", e);
  		}
  		// Reached only after a logged exception.
  		return null;
  	}
}
