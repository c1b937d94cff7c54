/*
 * Carries the reply to service code 22013701 for a destination's main page. It holds one
 * district's basic details (id, Chinese and English names, cover image, domestic and
 * nation-template flags), many recommendation, banner and district lists, several counts, and an
 * author model. Every field is public and starts as an empty list, an empty string, zero, false or
 * a fresh model object. Each field has a SerializeField annotation with an index, a server type
 * name and a serialization kind, and the indexes run from 0 to 28 in declaration order. clone()
 * makes a shallow copy and then replaces every list field and both nested model fields.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.BaseUserInfoModel;
import ctrip.android.destination.business.districtEx.model.BasicDistrictInfoModel;
import ctrip.android.destination.business.districtEx.model.DistrictBannerItemModel;
import ctrip.android.destination.business.districtEx.model.FloatSmallAdModel;
import ctrip.android.destination.business.districtEx.model.HotDistrictInfoV64Model;
import ctrip.android.destination.business.districtEx.model.LocalGuideV64Model;
import ctrip.android.destination.business.districtEx.model.SeasonDistrictModel;
import ctrip.android.destination.business.districtEx.model.SelectedTripModel;
import ctrip.android.destination.business.districtEx.model.TargetDistrictModel;
import ctrip.android.destination.business.districtEx.model.TravelInfoV64Model;
import ctrip.android.destination.business.districtEx.model.TravelingHeadlineInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * Implements Cloneable so that super.clone() in clone() copies the object instead of throwing
 * CloneNotSupportedException. The annotation kind follows the field type: Default for ints and
 * booleans, Dynamic for strings, List for ArrayList fields, and NullableClass for the two single
 * models, smallAdModel and baseUserInfoModel. Ints declare length 10, booleans length 1, and the
 * other kinds length 0.
 */
public class DistrictMainResidenceResponse extends CtripBusinessBean implements Cloneable {

	/**
	 * 
	 * [basic] 
	 * 目的地id
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 *  要去目的地的信息
	 */
	@SerializeField
	(
		format = "",  
		index = 0,  
		length = 10, 
		require = false,  
		serverType = "Int32",  
		type = SerializeType.Default
	)
	public int districtId = 0;
	
	/**
	 * 
	 * [basic] 
	 * 目的地名称
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 * 
	 */
	@SerializeField
	(
		format = "",  
		index = 1,  
		length = 0, 
		require = false,  
		serverType = "String",  
		type = SerializeType.Dynamic
	)
	public String districtName = "";
	
	/**
	 * 
	 * [basic] 
	 * 目的地英文名称
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 * 
	 */
	@SerializeField
	(
		format = "",  
		index = 2,  
		length = 0, 
		require = false,  
		serverType = "String",  
		type = SerializeType.Dynamic
	)
	public String districtEName = "";
	
	/**
	 * 
	 * [basic] 
	 * 目的地是否在国内
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 * 1：是，0：否。
	 */
	@SerializeField
	(
		format = "",  
		index = 3,  
		length = 1, 
		require = false,  
		serverType = "Boolean",  
		type = SerializeType.Default
	)
	public boolean isInChina = false;
	
	/**
	 * 
	 * [basic] 
	 * 目的地封面
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 * 
	 */
	@SerializeField
	(
		format = "",  
		index = 4,  
		length = 0, 
		require = false,  
		serverType = "String",  
		type = SerializeType.Dynamic
	)
	public String districtCovImgUrl = "";
	
	/**
	 * 
	 * [basic] 
	 * 是否是国家模版
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 * 1：是，0：否。
	 */
	@SerializeField
	(
		format = "",  
		index = 5,  
		length = 1, 
		require = false,  
		serverType = "Boolean",  
		type = SerializeType.Default
	)
	public boolean isNationTemplet = false;

	/**
	 * 
	 * [basic] 
	 * 要去目的地列表
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 *
	 */
	@SerializeField
	(
		format = "",  
		index = 6,  
		length = 0, 
		require = false,  
		serverType = "TargetDistrict",  
		type = SerializeType.List
	)
	public ArrayList<TargetDistrictModel> targetDistrictsList = new ArrayList<TargetDistrictModel>();
	
	/**
	 * 
	 * [basic] 
	 * 首页小图广告数据模型
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 *
	 */
	@SerializeField
	(
		format = "",  
		index = 7,  
		length = 0, 
		require = false,  
		serverType = "FloatSmallAd",  
		type = SerializeType.NullableClass
	)
	public FloatSmallAdModel smallAdModel = new FloatSmallAdModel();
	
	/**
	 * 
	 * [basic] 
	 * 季节目的地列表
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 *
	 */
	@SerializeField
	(
		format = "",  
		index = 8,  
		length = 0, 
		require = false,  
		serverType = "SeasonDistrict",  
		type = SerializeType.List
	)
	public ArrayList<SeasonDistrictModel> currentSeasonDistrictsList = new ArrayList<SeasonDistrictModel>();
	
	/**
	 * 
	 * [basic] 
	 * 编辑精选
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 *
	 */
	@SerializeField
	(
		format = "",  
		index = 9,  
		length = 0, 
		require = false,  
		serverType = "TravelInfoV64",  
		type = SerializeType.List
	)
	public ArrayList<TravelInfoV64Model> selectedTravelList = new ArrayList<TravelInfoV64Model>();
	
	/**
	 * 
	 * [basic] 
	 * 本地通模型
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 *
	 */
	@SerializeField
	(
		format = "",  
		index = 10,  
		length = 0, 
		require = false,  
		serverType = "LocalGuideV64",  
		type = SerializeType.List
	)
	public ArrayList<LocalGuideV64Model> localGuideList = new ArrayList<LocalGuideV64Model>();
	
	/**
	 * 
	 * [basic] 
	 * （移动首页轮播图广告）
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 *
	 */
	@SerializeField
	(
		format = "",  
		index = 11,  
		length = 0, 
		require = false,  
		serverType = "DistrictBannerItem",  
		type = SerializeType.List
	)
	public ArrayList<DistrictBannerItemModel> topBannerList = new ArrayList<DistrictBannerItemModel>();
	
	/**
	 * 
	 * [basic] 
	 * （移动首页banner广告）
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 * 
	 */
	@SerializeField
	(
		format = "",  
		index = 12,  
		length = 0, 
		require = false,  
		serverType = "DistrictBannerItem",  
		type = SerializeType.List
	)
	public ArrayList<DistrictBannerItemModel> bannerList = new ArrayList<DistrictBannerItemModel>();
	
	/**
	 * 
	 * [basic] 
	 * 是否猜测目的地
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 *
	 */
	@SerializeField
	(
		format = "",  
		index = 13,  
		length = 1, 
		require = false,  
		serverType = "Boolean",  
		type = SerializeType.Default
	)
	public boolean isDistrictGuessed = false;
	
	/**
	 * 
	 * [basic] 
	 * 国内纯玩推荐目的地列表
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 *
	 */
	@SerializeField
	(
		format = "",  
		index = 14,  
		length = 0, 
		require = false,  
		serverType = "HotDistrictInfoV64",  
		type = SerializeType.List
	)
	public ArrayList<HotDistrictInfoV64Model> weekendRecommendDistrictList = new ArrayList<HotDistrictInfoV64Model>();
	
	/**
	 * 
	 * [basic] 
	 * 最近去过的地方列表
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 * 
	 */
	@SerializeField
	(
		format = "",  
		index = 15,  
		length = 0, 
		require = false,  
		serverType = "BasicDistrictInfo",  
		type = SerializeType.List
	)
	public ArrayList<BasicDistrictInfoModel> recentDistrictList = new ArrayList<BasicDistrictInfoModel>();

	/**
	 * 
	 * [basic] 
	 * 此目的地图片总数
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 *
	 */
	@SerializeField
	(
		format = "",  
		index = 16,  
		length = 10, 
		require = false,  
		serverType = "Int32",  
		type = SerializeType.Default
	)
	public int imageCount = 0;

	/**
	 * 
	 * [basic] 
	 * 此目的地的所有景点是否有图片
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 * 
	 */
	@SerializeField
	(
		format = "",  
		index = 17,  
		length = 1, 
		require = false,  
		serverType = "Boolean",  
		type = SerializeType.Default
	)
	public boolean hasSightImages = false;

	/**
	 * 
	 * [basic] 
	 * 在目的地附近的目的地的总个数
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 * 
	 */
	@SerializeField
	(
		format = "",  
		index = 18,  
		length = 10, 
		require = false,  
		serverType = "Int32",  
		type = SerializeType.Default
	)
	public int aroundDistrictsCount = 0;

	/**
	 * 
	 * [basic] 
	 * 附近目的地列表
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 *
	 */
	@SerializeField
	(
		format = "",  
		index = 19,  
		length = 0, 
		require = false,  
		serverType = "BasicDistrictInfo",  
		type = SerializeType.List
	)
	public ArrayList<BasicDistrictInfoModel> aroundDistrictsList = new ArrayList<BasicDistrictInfoModel>();

	/**
	 * 
	 * [basic] 
	 * 海外目的地的总个数
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 * 
	 */
	@SerializeField
	(
		format = "",  
		index = 20,  
		length = 10, 
		require = false,  
		serverType = "Int32",  
		type = SerializeType.Default
	)
	public int overseaDistrictsCount = 0;

	/**
	 * 
	 * [basic] 
	 * 海外目的地列表
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 *
	 */
	@SerializeField
	(
		format = "",  
		index = 21,  
		length = 0, 
		require = false,  
		serverType = "BasicDistrictInfo",  
		type = SerializeType.List
	)
	public ArrayList<BasicDistrictInfoModel> overseaDistrictsList = new ArrayList<BasicDistrictInfoModel>();

	/**
	 * 
	 * [basic] 
	 * 国内目的地的总个数
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 * 
	 */
	@SerializeField
	(
		format = "",  
		index = 22,  
		length = 10, 
		require = false,  
		serverType = "Int32",  
		type = SerializeType.Default
	)
	public int inChinaDistrictsCount = 0;

	/**
	 * 
	 * [basic] 
	 * 国内目的地列表
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 *
	 */
	@SerializeField
	(
		format = "",  
		index = 23,  
		length = 0, 
		require = false,  
		serverType = "BasicDistrictInfo",  
		type = SerializeType.List
	)
	public ArrayList<BasicDistrictInfoModel> inChinaDistrictsList = new ArrayList<BasicDistrictInfoModel>();

	/**
	 * 
	 * [basic] 
	 * 去目的地展现用图片
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 * 
	 */
	@SerializeField
	(
		format = "",  
		index = 24,  
		length = 0, 
		require = false,  
		serverType = "String",  
		type = SerializeType.Dynamic
	)
	public String guideImgUrl = "";

	/**
	 * 
	 * [basic] 
	 * 精选行程列表
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 * 
	 */
	@SerializeField
	(
		format = "",  
		index = 25,  
		length = 0, 
		require = false,  
		serverType = "SelectedTrip",  
		type = SerializeType.List
	)
	public ArrayList<SelectedTripModel> selectedTripList = new ArrayList<SelectedTripModel>();

	/**
	 * 
	 * [basic] 
	 * 作者信息
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 * 
	 */
	@SerializeField
	(
		format = "",  
		index = 26,  
		length = 0, 
		require = false,  
		serverType = "BaseUserInfo",  
		type = SerializeType.NullableClass
	)
	public BaseUserInfoModel baseUserInfoModel = new BaseUserInfoModel();

	/**
	 * 
	 * [basic] 
	 * （移动首页轮播图广告）
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 * 
	 */
	@SerializeField
	(
		format = "",  
		index = 27,  
		length = 0, 
		require = false,  
		serverType = "DistrictBannerItem",  
		type = SerializeType.List
	)
	public ArrayList<DistrictBannerItemModel> realTopBannerList = new ArrayList<DistrictBannerItemModel>();

	/**
	 * 
	 * [basic] 
	 * 旅途头条列表
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 * 
	 */
	@SerializeField
	(
		format = "",  
		index = 28,  
		length = 0, 
		require = false,  
		serverType = "TravelingHeadlineInfo",  
		type = SerializeType.List
	)
	public ArrayList<TravelingHeadlineInfoModel> travelingHeadlineList = new ArrayList<TravelingHeadlineInfoModel>();

	/**
	 * This is the only constructor, so every instance starts with realServiceCode set to 22013701
	 * and all fields at their declared defaults.
	 */
	public DistrictMainResidenceResponse() {
		super.realServiceCode = "22013701";
	}
	
	/**
	 * Uses a covariant return type, so callers get a DistrictMainResidenceResponse without
	 * casting.
	 */
	@Override
	public DistrictMainResidenceResponse clone()
	{
		// Starts as null, so if super.clone() throws, the method has only null to return.
		DistrictMainResidenceResponse _result = null;
		
		// One try block covers the shallow copy and every field replacement. A failure partway
		// stops the remaining replacements, but the copy made so far is still returned, with the
		// later fields left as super.clone() set them.
		try
		{
			// When super.clone() ends in Object.clone(), field values are copied one to one. Right
			// after this line, each list and model field of the copy points at the same object as
			// in this instance. Ints, booleans and immutable strings need no further step.
			_result = (DistrictMainResidenceResponse)super.clone();
			// Each list field of the copy is set to whatever BusinessListUtil.cloneList returns
			// for this object's list, not to this object's own reference.
			_result.targetDistrictsList = BusinessListUtil.cloneList(this.targetDistrictsList);
			// smallAdModel is a NullableClass field and may hold null, so it is cloned only when
			// present. With null, the copy keeps the null that super.clone() carried over.
			if(smallAdModel!=null)
				_result.smallAdModel = this.smallAdModel.clone();
			_result.currentSeasonDistrictsList = BusinessListUtil.cloneList(this.currentSeasonDistrictsList);
			_result.selectedTravelList = BusinessListUtil.cloneList(this.selectedTravelList);
			_result.localGuideList = BusinessListUtil.cloneList(this.localGuideList);
			// topBannerList and realTopBannerList (index 27) hold the same item type and carry the
			// same description, but they are separate fields and each is cloned on its own line.
			_result.topBannerList = BusinessListUtil.cloneList(this.topBannerList);
			_result.bannerList = BusinessListUtil.cloneList(this.bannerList);
			_result.weekendRecommendDistrictList = BusinessListUtil.cloneList(this.weekendRecommendDistrictList);
			// recentDistrictList, aroundDistrictsList, overseaDistrictsList and
			// inChinaDistrictsList all hold BasicDistrictInfoModel items. The int counts beside
			// the last three are copied as-is by super.clone() and are never recomputed from list
			// sizes.
			_result.recentDistrictList = BusinessListUtil.cloneList(this.recentDistrictList);
			_result.aroundDistrictsList = BusinessListUtil.cloneList(this.aroundDistrictsList);
			_result.overseaDistrictsList = BusinessListUtil.cloneList(this.overseaDistrictsList);
			_result.inChinaDistrictsList = BusinessListUtil.cloneList(this.inChinaDistrictsList);
			_result.selectedTripList = BusinessListUtil.cloneList(this.selectedTripList);
			// The same null guard as for smallAdModel. Without it, a null baseUserInfoModel would
			// throw NullPointerException, and the catch would swallow it, leaving the last two
			// lists unreplaced.
			if(this.baseUserInfoModel!=null)
				_result.baseUserInfoModel = this.baseUserInfoModel.clone();
			_result.realTopBannerList = BusinessListUtil.cloneList(this.realTopBannerList);
			// travelingHeadlineList is the last field replaced. Only once this line completes has
			// every list and model field of the copy been replaced.
			_result.travelingHeadlineList = BusinessListUtil.cloneList(this.travelingHeadlineList);
		}
		catch(Exception e)
		{
			// Any exception is passed to BusinessLogUtil.d and not rethrown, so callers see
			// failure only as a null or partly replaced result.
			BusinessLogUtil.d("Exception", e);
		}
		
		// Returns null, a partly replaced copy, or a fully replaced copy, depending on whether and
		// where an exception occurred.
		return _result;
	}
}
