/*
 * Request bean with three Int32 fields, categoryId, pageIndex and pageSize, annotated at indexes
 * 0, 1 and 2 and all 0 by default.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class CyWikiListSearchRequest extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int categoryId = 0;

	/**
	 * pageIndex and pageSize start at 0, so a caller that leaves them unset sends zeros for both.
	 */
	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int pageIndex = 0;

	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int pageSize = 0;

	public CyWikiListSearchRequest() {
		realServiceCode = "22015401";
	}

	@Override
	public CyWikiListSearchRequest clone() {
		// Null is returned if super.clone throws.
		CyWikiListSearchRequest o = null;
		try {
			o = (CyWikiListSearchRequest) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}

}
