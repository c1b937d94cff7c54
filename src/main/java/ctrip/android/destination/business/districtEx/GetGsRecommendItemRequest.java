/*
 * Request bean for service code 22020201 that carries districtId, pageIndex and pageSize, tagged
 * as Int32 at indexes 0, 1 and 2.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class GetGsRecommendItemRequest extends CtripBusinessBean implements Cloneable {
	@SerializeField(
			format = "",
			index = 0,
			length = 10,
			require = false,
			serverType = "Int32",
			type = SerializeType.Default)
	public int districtId = 0;
	/**
	 * Both paging fields start at 0 and are not range-checked here, so whatever a caller assigns
	 * is kept.
	 */
	@SerializeField(
			format = "",
			index = 1,
			length = 10,
			require = false,
			serverType = "Int32",
			type = SerializeType.Default)
	public int pageIndex = 0;
	@SerializeField(
			format = "",
			index = 2,
			length = 10,
			require = false,
			serverType = "Int32",
			type = SerializeType.Default)
	public int pageSize = 0;

	public GetGsRecommendItemRequest() {
		super.realServiceCode = "22020201";
	}

	/**
	 * Null is returned, after the stack trace is printed, when super.clone throws.
	 */
	@Override
	public GetGsRecommendItemRequest clone() {
		GetGsRecommendItemRequest cloneObj = null;
		try {
			cloneObj = (GetGsRecommendItemRequest) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cloneObj;
	}
}
