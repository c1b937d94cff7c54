/*
 * Holds the check run before claiming a shop: a resource id and type, the local merchant's name,
 * and the flag and extension slots, indexes 0 to 4. None is marked required, so a request left at
 * 0 and "" is still complete. DistrictClaimMerchantsValidResponse carries the outcome under the
 * same service code.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 目的地,认领一家店铺前的校验
 */
public class DistrictClaimMerchantsValidRequest extends CtripBusinessBean
		implements Cloneable {

	/** 资源id*/
	@SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", length = 10, require = false, index = 0)
	public int resourceId = 0;

	/** 资源类型*/
	@SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", length = 10, require = false, index = 1)
	public int resourceType = 0;

	/** 当地商家名字*/
	@SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", length = 0, require = false, index = 2)
	public String localMerchantsName = "";

	/** 保留扩展位*/
	@SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", length = 10, require = false, index = 3)
	public int flag = 0;

	/** 保留扩展位*/
	@SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", length = 0, require = false, index = 4)
	public String extension = "";

	public DistrictClaimMerchantsValidRequest() {
		// Pairs with DistrictClaimMerchantsValidResponse through this code.
		super.realServiceCode = "22010001";
	}

	/**
	 * All fields are ints or immutable Strings, so super.clone() gives a full copy; on an
	 * exception it logs and returns null.
	 */
	@Override
	public DistrictClaimMerchantsValidRequest clone() {
		DistrictClaimMerchantsValidRequest newBean = null;
		try {
			newBean = (DistrictClaimMerchantsValidRequest) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return newBean;
	}
}
