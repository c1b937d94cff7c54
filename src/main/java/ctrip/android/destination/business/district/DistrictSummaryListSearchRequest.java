/*
 * Asks for the summary list of one destination by districtId, the one field marked require = true,
 * with an optional serviceVersion. It shares realServiceCode with
 * DistrictSummaryListSearchResponse.
 */
package ctrip.android.destination.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 旅行锦囊列表
 */
public class DistrictSummaryListSearchRequest extends CtripBusinessBean implements Cloneable{
	/**
	 * 服务版本号
	 */
	@SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int serviceVersion = 0;
	/**
	 * 目的地itemId
	 */
	@SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int districtId = 0;
	
	public DistrictSummaryListSearchRequest() {
		super();
		super.realServiceCode = "21001101";
	}

	/**
	 * clone copies through super.clone() alone and, after logging, returns null if that throws.
	 */
	@Override
	public DistrictSummaryListSearchRequest clone() {
		DistrictSummaryListSearchRequest copy = null;
		try {
			copy = (DistrictSummaryListSearchRequest) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return copy;
	}
}
