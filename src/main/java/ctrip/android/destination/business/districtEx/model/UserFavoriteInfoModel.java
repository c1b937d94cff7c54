/*
 * Describes one favorited item for display. It has text fields for the label, cover image, name,
 * score, comment count, zone, prices, recommendation and detail url, two BaseStringModel tag
 * lists, a strike-through flag for the extra price text, a favorite timestamp and a type number.
 * Fields are serialized by index 0 to 15, and clone reassigns both tag lists from
 * BusinessListUtil.cloneList. UserFavoriteStatInfoModel holds a list of these under the same
 * service code.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.BaseStringModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class UserFavoriteInfoModel extends CtripBusinessBean implements Cloneable{


	/*标签*/
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String label = "";

	/*封面图*/
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String coverImageUrl = "";

	/*名称*/
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String name = "";

	/*评分*/
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String scoreDesc = "";

	/*评价数*/
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String commentCountDesc = "";

	/*标签组*/
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "BaseString", type = SerializeType.List)
	public ArrayList<BaseStringModel> tagNamesList = new ArrayList<BaseStringModel>();

	/*活动标签组*/
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "BaseString", type = SerializeType.List)
	public ArrayList<BaseStringModel> activityTagNamesList = new ArrayList<BaseStringModel>();

	/*区域名称*/
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String zoneName = "";

	/*价格描述*/
	@SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String priceDesc = "";

	/*价格辅助*/
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String priceExtraDesc = "";

	/*价格辅助是否需要中划线*/
	@SerializeField(format = "", index = 10, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean priceExtraDescNeedCrossOut = false;

	/*推荐理由*/
	@SerializeField(format = "", index = 11, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String recommendReason = "";

	/*详情页URL*/
	@SerializeField(format = "", index = 12, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String url = "";

	/*收藏时间戳*/
	@SerializeField(format = "", index = 13, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
	public long favoriteTimeStamp = 0;

	/**
	 * Index 14 is a dynamic-length string that defaults to empty, like the other text fields.
	 */
	@SerializeField(format = "", index = 14, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String saleCountDesc = "";

	/**
	 * Index 15 is an Int32 with length 10, the same encoding as the count fields in the other
	 * models, and it defaults to 0.
	 */
	@SerializeField(format = "", index = 15, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int favoriteType = 0;

	@Override
	public UserFavoriteInfoModel clone(){

		UserFavoriteInfoModel o = null;
		try {
			o = (UserFavoriteInfoModel)super.clone();
			// The two tag lists are reassigned in order. If the first cloneList throws, the second
			// is skipped and the copy keeps activityTagNamesList as super.clone() left it.
			o.tagNamesList = BusinessListUtil.cloneList(tagNamesList);
			o.activityTagNamesList = BusinessListUtil.cloneList(activityTagNamesList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This is null only when super.clone() itself threw, because o is assigned before the list
		// steps run.
		return o;
	}


	public UserFavoriteInfoModel(){

		super();
		// This matches UserFavoriteStatInfoModel's code and is set after super(), so it replaces
		// any value from the base class.
		super.realServiceCode = "22023001";

	}

}
