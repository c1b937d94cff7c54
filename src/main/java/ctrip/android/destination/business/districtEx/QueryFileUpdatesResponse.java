/*
 * Response bean with a file hash and a file URL, both dynamic-length strings at indexes 0 and 1,
 * sharing its service code with QueryFileUpdatesRequest. Both start as empty strings, so a new
 * bean reads empty text rather than null before any data is filled in. clone is shallow.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class QueryFileUpdatesResponse extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String fileHash = "";

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String fileUrl = "";

	public QueryFileUpdatesResponse() {
		this.realServiceCode = "22018001";
	}

	@Override
	public QueryFileUpdatesResponse clone() {
		QueryFileUpdatesResponse cloneObject = null;
		try {
			cloneObject = (QueryFileUpdatesResponse) super.clone();
			return cloneObject;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObject;
	}

}
