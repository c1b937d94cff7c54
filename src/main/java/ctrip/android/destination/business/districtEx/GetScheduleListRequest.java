/*
 * Request bean for one page of schedule packages, selected by list type, page index and page size.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class GetScheduleListRequest extends CtripBusinessBean implements Cloneable {


	/**
	 * All three fields are optional Int32 values at indexes 0 to 2, and each defaults to 0. The
	 * bean itself performs no range check on them.
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int listType = 0;

	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int pageIndex = 0;

	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int pageSize = 0;

	public GetScheduleListRequest() {
		super.realServiceCode = "22018401";
	}

	@Override
	public GetScheduleListRequest clone() {
		// If cloning throws, null is returned.
		GetScheduleListRequest o = null;
		try {
			o = (GetScheduleListRequest) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}
}
