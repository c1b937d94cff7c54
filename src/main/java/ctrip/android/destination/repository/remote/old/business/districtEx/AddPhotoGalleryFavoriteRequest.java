/*
 * Request bean with two Int32 fields, businessId and businessType, both 0 by default. Its
 * constructor assigns the same service code as its response class.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class AddPhotoGalleryFavoriteRequest extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int businessId = 0;

	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int businessType = 0;

	public AddPhotoGalleryFavoriteRequest() {
		realServiceCode = "22019901";
	}

	@Override
	public AddPhotoGalleryFavoriteRequest clone() {
		// If super.clone throws, the stack trace is printed and null is returned instead of an
		// exception, so callers must check the result.
		AddPhotoGalleryFavoriteRequest o = null;
		try {
			o = (AddPhotoGalleryFavoriteRequest) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}

}
