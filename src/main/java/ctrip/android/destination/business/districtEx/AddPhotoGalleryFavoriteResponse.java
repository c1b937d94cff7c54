/*
 * Response bean for service code 22019901 with a single Boolean, isSuccess, at index 0; it keeps
 * its default of false until a value is assigned.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class AddPhotoGalleryFavoriteResponse extends CtripBusinessBean implements Cloneable {
	@SerializeField(
			format = "",
			index = 0,
			length = 1,
			require = false,
			serverType = "Boolean",
			type = SerializeType.Default)
	public boolean isSuccess = false;

	public AddPhotoGalleryFavoriteResponse() {
		super.realServiceCode = "22019901";
	}

	/**
	 * A failed super.clone yields null after its stack trace is printed.
	 */
	@Override
	public AddPhotoGalleryFavoriteResponse clone() {
		AddPhotoGalleryFavoriteResponse cloneObj = null;
		try {
			cloneObj = (AddPhotoGalleryFavoriteResponse) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cloneObj;
	}
}
