/*
 * Asks for the type list of one destination. districtID, spelled with a capital ID unlike
 * districtId in the other classes, is the one field marked require = true, alongside
 * serviceVersion, flag and extension. realServiceCode matches DistrictSearchTypeSearchResponse.
 */
package ctrip.android.destination.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 目的地类型列表
 */
public class DistrictSearchTypeSearchRequest extends CtripBusinessBean implements Cloneable{
	/**
	 * 服务版本号
	 */
	@SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int serviceVersion = 0;
	/**
	 * destinationItemID
	 */
	@SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int districtID = 0;
	/**
	 * 状态位
	 */
	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;
	/**
	 * 备用字段
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";
	
	public DistrictSearchTypeSearchRequest() {
		super();
		super.realServiceCode = "21011301";
	}

	/**
	 * clone reassigns no field after super.clone(), since all four fields are ints or Strings. An
	 * exception is logged and null is returned.
	 */
	@Override
	public DistrictSearchTypeSearchRequest clone() {
		DistrictSearchTypeSearchRequest copy = null;
		try {
			copy = (DistrictSearchTypeSearchRequest) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return copy;
	}
}
