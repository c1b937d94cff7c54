/*
 * Holds an Int32 link type, a title and a link url. clone() relies on super.clone() alone, as only
 * an int and Strings are copied.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class WikiLinkDataModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(length = 10, type = SerializeType.Default, index = 0, require = false, serverType = "Int32") 
	public int linkType = 0; 
	@SerializeField(type = SerializeType.Dynamic, index = 1, require = false, serverType = "String") 
	public String title = ""; 
	@SerializeField(type = SerializeType.Dynamic, index = 2, require = false, serverType = "String") 
	public String linkUrl = ""; 

	{
		// No other model in this package sets this value.
		realServiceCode = "22016801";
	}

	@Override
	public WikiLinkDataModel clone() {
		WikiLinkDataModel copy = null;
		try {
			copy = (WikiLinkDataModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return copy;
	}
}
