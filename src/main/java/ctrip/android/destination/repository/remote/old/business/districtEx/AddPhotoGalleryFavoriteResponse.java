/*
 * Response bean whose only field, isSuccess, defaults to false and is annotated as a Boolean of
 * length 1 at index 0.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class AddPhotoGalleryFavoriteResponse extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isSuccess = false;

	public AddPhotoGalleryFavoriteResponse() {
		realServiceCode = "22019901";
	}

	@Override
	public AddPhotoGalleryFavoriteResponse clone() {
		// Returns null when super.clone fails.
		AddPhotoGalleryFavoriteResponse o = null;
		try {
			o = (AddPhotoGalleryFavoriteResponse) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}

}
