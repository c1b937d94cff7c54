/*
 * Requests one summary detail by summaryItemId. Both it and serviceVersion are marked require =
 * true, unlike DistrictSummaryListSearchRequest, where serviceVersion is not. Its realServiceCode
 * matches DistrictSummaryDetailSearchResponse.
 */
package ctrip.android.destination.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 旅行锦囊详情
 */
public class DistrictSummaryDetailSearchRequest extends CtripBusinessBean implements Cloneable{
	/**
	 * 服务版本号
	 */
	@SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int serviceVersion = 0;
	/**
	 * 锦囊详情ID
	 */
	@SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int summaryItemId = 0;
	
	public DistrictSummaryDetailSearchRequest() {
		super();
		super.realServiceCode = "21001201";
	}

	/**
	 * Both fields are ints, so nothing is reassigned after super.clone(). On an exception null is
	 * returned.
	 */
	@Override
	public DistrictSummaryDetailSearchRequest clone() {
		DistrictSummaryDetailSearchRequest copy = null;
		try {
			copy = (DistrictSummaryDetailSearchRequest) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return copy;
	}
}
