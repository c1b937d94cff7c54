/*
 * Request bean for correcting a POI's images: a global POI id, two image id strings and a
 * free-text note, sent in that order by SerializeField index. Its constructor sets the same
 * service code as PoiCorrectImageResponse. clone is shallow, which still separates the copy
 * because the fields are an int and immutable Strings.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class PoiCorrectImageRequest extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int globalPoiId = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String wrongImageIds = "";

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String imageIds = "";

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String note = "";

	public PoiCorrectImageRequest() {
		this.realServiceCode = "22017801";
	}

	@Override
	public PoiCorrectImageRequest clone() {
		PoiCorrectImageRequest cloneObject = null;
		try {
			cloneObject = (PoiCorrectImageRequest) super.clone();
			return cloneObject;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObject;
	}

}
