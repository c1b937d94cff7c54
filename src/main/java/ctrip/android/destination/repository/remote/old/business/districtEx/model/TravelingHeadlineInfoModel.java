/*
 * Holds an Int32 headline id, a title and a redirect url. clone() relies on super.clone() alone,
 * because an int and immutable Strings need no further copying.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class TravelingHeadlineInfoModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(length = 10, type = SerializeType.Default, index = 0, require = false, serverType = "Int32") 
	public int headlineId = 0; 
	@SerializeField(type = SerializeType.Dynamic, index = 1, require = false, serverType = "String") 
	public String title = ""; 
	@SerializeField(type = SerializeType.Dynamic, index = 2, require = false, serverType = "String") 
	public String redirectUrl = ""; 

	{
		// This value is shared with TravelHeadlineModel, which holds a title and url of its own
		// plus an item list.
		realServiceCode = "22014101";
	}

	@Override
	public TravelingHeadlineInfoModel clone() {
		TravelingHeadlineInfoModel copy = null;
		try {
			// No field is replaced after this call, so a failure here yields null and nothing
			// else.
			copy = (TravelingHeadlineInfoModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return copy;
	}
}
