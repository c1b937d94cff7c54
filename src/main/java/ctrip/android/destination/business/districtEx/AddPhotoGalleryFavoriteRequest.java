/*
 * Request bean carrying two Int32 values, businessId at index 0 and businessType at index 1, under
 * service code 22019901, which AddPhotoGalleryFavoriteResponse also sets.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class AddPhotoGalleryFavoriteRequest extends CtripBusinessBean implements Cloneable {
	@SerializeField(
			format = "",
			index = 0,
			length = 10,
			require = false,
			serverType = "Int32",
			type = SerializeType.Default)
	public int businessId = 0;
	@SerializeField(
			format = "",
			index = 1,
			length = 10,
			require = false,
			serverType = "Int32",
			type = SerializeType.Default)
	public int businessType = 0;

	public AddPhotoGalleryFavoriteRequest() {
		super.realServiceCode = "22019901";
	}

	/**
	 * On any exception from super.clone, the stack trace is printed and null is returned instead
	 * of a copy.
	 */
	@Override
	public AddPhotoGalleryFavoriteRequest clone() {
		AddPhotoGalleryFavoriteRequest cloneObj = null;
		try {
			cloneObj = (AddPhotoGalleryFavoriteRequest) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cloneObj;
	}
}
