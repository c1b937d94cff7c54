/*
 * Holds the reply to a destination-page banner query: a list of DistrictBannerItemModel entries
 * followed by the flag and extension slots, indexes 0 to 2. The list is the only field clone() has
 * to copy itself. The same item model is used by DistrictBannerListResponse, which runs under a
 * different service code.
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
 * 目的地页面,banner返回数据
 */
public class DistrictBannerSearchResponse extends CtripBusinessBean implements
		Cloneable {

	/** 目的地页面,banner项目列表*/
	@SerializeField(serverType = "DistrictBannerItem", type = SerializeType.List, format = "", length = 0, require = false, index = 0)
	public ArrayList<DistrictBannerItemModel> bannerList = new ArrayList<DistrictBannerItemModel>();

	/** 保留扩展位*/
	@SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", length = 10, require = false, index = 1)
	public int flag = 0;

	/** 保留扩展位*/
	@SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", length = 0, require = false, index = 2)
	public String extension = "";

	public DistrictBannerSearchResponse() {
		// Pairs this response with DistrictBannerSearchRequest through the shared code.
		super.realServiceCode = "22005301";
	}

	/**
	 * Logs any exception and returns null in that case.
	 */
	@Override
	public DistrictBannerSearchResponse clone() {
		DistrictBannerSearchResponse newBean = null;
		try {
			newBean = (DistrictBannerSearchResponse) super.clone();
			// Gives the copy the list returned by BusinessListUtil.cloneList in place of the value
			// super.clone() copied, and is reached only once newBean is set.
			newBean.bannerList = BusinessListUtil.cloneList(bannerList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return newBean;
	}
}
