/*
 * Request bean for service code 22019601 carrying five Int32 values at indexes 0 to 4: businessId,
 * businessType, pageIndex, pageSize and districtId, each starting at 0.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class GetFeedBackContentInfoRequest extends CtripBusinessBean implements Cloneable {
	@SerializeField(
			format = "",
			index = 0,
			length = 10,
			require = false,
			serverType = "Int32",
			type = SerializeType.Default)
	public int businessId = 0;
	@SerializeField(
			format = "",
			index = 1,
			length = 10,
			require = false,
			serverType = "Int32",
			type = SerializeType.Default)
	public int businessType = 0;
	/**
	 * Nothing here checks the range of pageIndex or pageSize, so 0, a negative number or any other
	 * int stays exactly as a caller assigns it.
	 */
	@SerializeField(
			format = "",
			index = 2,
			length = 10,
			require = false,
			serverType = "Int32",
			type = SerializeType.Default)
	public int pageIndex = 0;
	@SerializeField(
			format = "",
			index = 3,
			length = 10,
			require = false,
			serverType = "Int32",
			type = SerializeType.Default)
	public int pageSize = 0;
	@SerializeField(
			format = "",
			index = 4,
			length = 10,
			require = false,
			serverType = "Int32",
			type = SerializeType.Default)
	public int districtId = 0;

	public GetFeedBackContentInfoRequest() {
		super.realServiceCode = "22019601";
	}

	/**
	 * Null comes back, after a printed stack trace, if super.clone throws.
	 */
	@Override
	public GetFeedBackContentInfoRequest clone() {
		GetFeedBackContentInfoRequest cloneObj = null;
		try {
			cloneObj = (GetFeedBackContentInfoRequest) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cloneObj;
	}
}
