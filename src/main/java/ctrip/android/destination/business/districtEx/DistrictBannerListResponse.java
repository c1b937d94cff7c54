/*
 * Holds the reply to a banner-list query: one list of DistrictBannerItemModel entries at index 0
 * and nothing else. It uses the same item type as DistrictBannerSearchResponse. clone() gives the
 * copy its own list.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.DistrictBannerItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
*    目的地banner列表返回
*/
public class DistrictBannerListResponse extends CtripBusinessBean implements
		Cloneable {

		/** 广告*/
		@SerializeField(serverType = "DistrictBannerItem" ,  type = SerializeType.List,  format = "",  length = 0,  require = false,  index   = 0)
		public ArrayList<DistrictBannerItemModel> bannerList  =new ArrayList<DistrictBannerItemModel>();

	public DistrictBannerListResponse() {
		// Matches the service code of DistrictBannerListRequest.
		super.realServiceCode = "22014501";
	}

	/**
	 * On any exception the result is logged and null is returned.
	 */
	@Override
	public DistrictBannerListResponse clone() {
		DistrictBannerListResponse newBean = null;
		try {
			newBean = (DistrictBannerListResponse) super.clone();
					// Runs only after the cast succeeds, and replaces the list value copied by
					// super.clone() with BusinessListUtil.cloneList's result.
					newBean.bannerList=BusinessListUtil.cloneList(bannerList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return newBean;
	}
}
