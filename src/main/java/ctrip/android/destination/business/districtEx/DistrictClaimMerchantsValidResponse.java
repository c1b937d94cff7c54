/*
 * Holds the outcome of the pre-claim shop check: a result status and message, a user account
 * status, and the flag and extension slots, indexes 0 to 4. Both status fields are Int32 declared
 * with length 4 and default to 0, so a 0 also stands for an unset value. The reply shares its
 * service code with DistrictClaimMerchantsValidRequest.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 目的地,认领一家店铺前的校验
 */
public class DistrictClaimMerchantsValidResponse extends CtripBusinessBean
		implements Cloneable {

	/** 校验结果状态*/
	@SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", length = 4, require = false, index = 0)
	public int resultStatus = 0;

	/** 校验结果信息*/
	@SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", length = 0, require = false, index = 1)
	public String resultMessage = "";

	/** 用户账户状态*/
	@SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", length = 4, require = false, index = 2)
	public int userStatus = 0;

	/** 保留扩展位*/
	@SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", length = 10, require = false, index = 3)
	public int flag = 0;

	/** 保留扩展位*/
	@SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", length = 0, require = false, index = 4)
	public String extension = "";

	public DistrictClaimMerchantsValidResponse() {
		// Same code as DistrictClaimMerchantsValidRequest.
		super.realServiceCode = "22010001";
	}

	/**
	 * No nested objects need copying; the result is the super.clone() copy, or null after the
	 * exception is logged.
	 */
	@Override
	public DistrictClaimMerchantsValidResponse clone() {
		DistrictClaimMerchantsValidResponse newBean = null;
		try {
			newBean = (DistrictClaimMerchantsValidResponse) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return newBean;
	}
}
