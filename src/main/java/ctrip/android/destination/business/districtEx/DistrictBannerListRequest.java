/*
 * Holds a banner-list query: a district id, an ad type, and the device screen data as a nullable
 * ClientScreenDataModel. Unlike most strings in this package, adType is declared
 * SerializeType.Default with length 10 rather than Dynamic. clone() copies the nested screen model
 * so the copy does not share it.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.ClientScreenDataModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
*    目的地banner列表请求
*/
public class DistrictBannerListRequest extends CtripBusinessBean implements
		Cloneable {

		/** 目的地id*/
		@SerializeField(serverType = "Int32" ,  type = SerializeType.Default,  format = "",  length = 10,  require = false,  index   = 0)
		public int districtId  = 0;

		/** 广告类型*/
		@SerializeField(serverType = "String" ,  type = SerializeType.Default,  format = "",  length = 10,  require = false,  index   = 1)
		public String adType  = "";

		/** 设备屏幕信息*/
		@SerializeField(serverType = "ClientScreenData" ,  type = SerializeType.NullableClass,  format = "",  length = 0,  require = false,  index   = 2)
		public ClientScreenDataModel screenDataModel  =new ClientScreenDataModel();

	public DistrictBannerListRequest() {
		// DistrictBannerListResponse sets the same service code.
		super.realServiceCode = "22014501";
	}

	/**
	 * Returns null if super.clone() throws, after logging.
	 */
	@Override
	public DistrictBannerListRequest clone() {
		DistrictBannerListRequest newBean = null;
		try {
			newBean = (DistrictBannerListRequest) super.clone();
			// The screen model may be null; without this guard clone() would throw, and the copy
			// keeps the value super.clone() gave it.
			if(screenDataModel!=null)
				newBean.screenDataModel =screenDataModel.clone();

		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return newBean;
	}
}
