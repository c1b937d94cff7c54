/*
 * Request bean for marking POIs as the same: a global POI id, a string of same-POI ids, a string
 * of image ids and a note, at wire indexes 0 to 3. It shares its service code with
 * PoiCorrectSamePoisResponse. clone is shallow, which copies the int and the immutable Strings
 * fully.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class PoiCorrectSamePoisRequest extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int globalPoiId = 0;

	/**
	 * Several ids go out as one string, whose layout is left to callers, unlike the single Int32
	 * globalPoiId.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String samePoiIds = "";

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String imageIds = "";

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String note = "";

	public PoiCorrectSamePoisRequest() {
		this.realServiceCode = "22017901";
	}

	@Override
	public PoiCorrectSamePoisRequest clone() {
		PoiCorrectSamePoisRequest cloneObject = null;
		try {
			cloneObject = (PoiCorrectSamePoisRequest) super.clone();
			return cloneObject;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObject;
	}

}
