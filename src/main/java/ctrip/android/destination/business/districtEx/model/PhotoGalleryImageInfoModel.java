/*
 * Single-image bean that holds only an image URL, which starts empty. PhotoGalleryInfoModel uses
 * it as the element type of imagesList.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class PhotoGalleryImageInfoModel extends CtripBusinessBean implements Cloneable{

	/**
	 * 图片Url
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType= "String", type = SerializeType.Dynamic)
	public String imageUrl = "";


	/**默认构造函数*/
	public PhotoGalleryImageInfoModel() {
		// Same service code as PhotoGalleryInfoModel.
		this.realServiceCode = "22013901";
	}

	@Override
	public PhotoGalleryImageInfoModel clone() {
		PhotoGalleryImageInfoModel cloneObject = null;
		try {
			cloneObject = (PhotoGalleryImageInfoModel)super.clone();
		}
		catch (Exception e) {
			// On failure clone returns null.
			e.printStackTrace();
		}
		return cloneObject;
	}
}
