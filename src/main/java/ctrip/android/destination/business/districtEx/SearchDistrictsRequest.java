/*
 * Request bean for a keyword district search with paging: the keyword string, then page index and
 * page size as Int32 at indexes 1 and 2. SearchDistrictsResponse uses the same service code. clone
 * is shallow, which fully copies these String and int fields.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class SearchDistrictsRequest extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String keyword = "";

	/**
	 * Both paging values default to 0, and this class applies no range check, so the caller must
	 * set the page index and size before sending.
	 */
	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int pageIndex = 0;

	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int pageSize = 0;

	public SearchDistrictsRequest() {
		this.realServiceCode = "22018101";
	}

	@Override
	public SearchDistrictsRequest clone() {
		SearchDistrictsRequest cloneObject = null;
		try {
			cloneObject = (SearchDistrictsRequest) super.clone();
			return cloneObject;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObject;
	}

}
