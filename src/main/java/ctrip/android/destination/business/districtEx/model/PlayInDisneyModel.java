/*
 * Bean pairing an image URL with a redirect URL. Both are Dynamic strings that start empty, and
 * clone is a plain super.clone.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class PlayInDisneyModel extends CtripBusinessBean implements Cloneable{

	/**
	 * 要展示的图片URL
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType= "String", type = SerializeType.Dynamic)
	public String imageUrl = "";

	/**
	 * 跳转的H5URL
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType= "String", type = SerializeType.Dynamic)
	public String redirectUrl = "";


	/**默认构造函数*/
	public PlayInDisneyModel() {
		// Same service code as the other district card models in this package.
		this.realServiceCode = "22013901";
	}

	@Override
	public PlayInDisneyModel clone() {
		PlayInDisneyModel cloneObject = null;
		try {
			cloneObject = (PlayInDisneyModel)super.clone();
		}
		catch (Exception e) {
			// If super.clone throws, clone returns null.
			e.printStackTrace();
		}
		return cloneObject;
	}
}
