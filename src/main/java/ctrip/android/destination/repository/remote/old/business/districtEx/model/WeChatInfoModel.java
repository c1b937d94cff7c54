/*
 * Holds an image url, a link url, a title and a boolean flag. clone() relies on super.clone()
 * alone, since none of the fields is a mutable object.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class WeChatInfoModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(type = SerializeType.Dynamic, index = 0, require = false, serverType = "String") 
	public String imageUrl = ""; 
	@SerializeField(type = SerializeType.Dynamic, index = 1, require = false, serverType = "String") 
	public String url = ""; 
	@SerializeField(type = SerializeType.Dynamic, index = 2, require = false, serverType = "String") 
	public String title = ""; 
	/**
	 * This boolean uses SerializeType.Boolean with no length, while UserFavoriteInfoModel declares
	 * its boolean as Default with length 1.
	 */
	@SerializeField(type = SerializeType.Boolean, index = 3, require = false, serverType = "Boolean") 
	public boolean haveNoReadMessage = false; 

	{
		// This value is shared with the headline and weather models in this package.
		realServiceCode = "22014101";
	}

	@Override
	public WeChatInfoModel clone() {
		WeChatInfoModel copy = null;
		try {
			copy = (WeChatInfoModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return copy;
	}
}
