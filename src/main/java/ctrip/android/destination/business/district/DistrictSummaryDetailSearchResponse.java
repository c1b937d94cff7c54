/*
 * Carries a summary detail's content as raw bytes, which start out null rather than empty, plus a
 * shareUrl string. It uses the same realServiceCode as DistrictSummaryDetailSearchRequest.
 */
package ctrip.android.destination.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 旅行锦囊详情
 */
public class DistrictSummaryDetailSearchResponse extends CtripBusinessBean implements Cloneable{
	/**
	 * 详情内容
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Byte[]", type = SerializeType.ByteArray)
	public byte[] content = null;
	/**
	 * 分享URL
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String shareUrl = "";

	public DistrictSummaryDetailSearchResponse() {
		super();
		super.realServiceCode = "21001201";
	}

	/**
	 * Only super.clone() runs here. This method does not copy the content array, so the copy holds
	 * whatever super.clone() gives it.
	 */
	@Override
	public DistrictSummaryDetailSearchResponse clone() {
		DistrictSummaryDetailSearchResponse copy = null;
		try {
			copy = (DistrictSummaryDetailSearchResponse) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return copy;
	}
}
