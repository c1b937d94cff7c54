/*
 * Request bean carrying a file type number and a file hash string at wire indexes 0 and 1.
 * QueryFileUpdatesResponse shares its service code and carries back a hash and a URL. clone is
 * shallow, which is enough for an int and a String.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class QueryFileUpdatesRequest extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int fileType = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String fileHash = "";

	public QueryFileUpdatesRequest() {
		this.realServiceCode = "22018001";
	}

	@Override
	public QueryFileUpdatesRequest clone() {
		QueryFileUpdatesRequest cloneObject = null;
		try {
			cloneObject = (QueryFileUpdatesRequest) super.clone();
			return cloneObject;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObject;
	}

}
