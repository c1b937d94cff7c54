/*
 * Holds four display strings: an image url, a link url, a title and a subtitle. clone() relies on
 * super.clone() alone, because Strings are immutable.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class WritePoemEntryInfoModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(type = SerializeType.Dynamic, index = 0, require = false, serverType = "String") 
	public String imageUrl = ""; 
	@SerializeField(type = SerializeType.Dynamic, index = 1, require = false, serverType = "String") 
	public String url = ""; 
	@SerializeField(type = SerializeType.Dynamic, index = 2, require = false, serverType = "String") 
	public String title = ""; 
	@SerializeField(type = SerializeType.Dynamic, index = 3, require = false, serverType = "String") 
	public String subTitle = ""; 

	{
		// No other model in this package sets this value.
		realServiceCode = "22013701";
	}

	@Override
	public WritePoemEntryInfoModel clone() {
		WritePoemEntryInfoModel copy = null;
		try {
			// If this throws, copy stays null, so callers receive null instead of an exception.
			copy = (WritePoemEntryInfoModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return copy;
	}
}
