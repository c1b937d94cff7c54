/*
 * Holds one decoded reply as a flat bean of 65 public fields, each tagged with a unique
 * SerializeField index from 0 to 64: 12 Int32 values, 9 Booleans, 11 strings, 22 nested models
 * marked NullableClass and 11 lists marked List. The constructor sets the inherited
 * realServiceCode, and nothing else here reads or writes it. clone relies on super.clone for the
 * plain copy, then swaps every nested model for that model's own clone and every list for the
 * result of BusinessListUtil.cloneList. Ints, booleans and strings are left as super.clone set
 * them.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.BaseUserInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.BookingInfoV64Model;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.BusinessEntryModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CommunicatyDataV64Model;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CyWikiDataModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.CyWikiEntryModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictAskInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictBannerItemModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictNewPlayModelModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictPoiCountV64Model;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictPoiIconUrlModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictRankV64Model;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictScheduleAssistantModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictSummaryInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictTopRankModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictVisaPolicyInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictVoiceInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.FloatSmallAdModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.JourneyInfoV64Model;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.LiveEntryInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.LocalExperienceModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.LocalGuideV64Model;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.LocalHotPoiModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.LocalMustExperienceModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.LocalRecommendFoodModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.PhotoGalleryInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.PlayInDisneyModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.TravelHeadlineModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.TravelInfoV64Model;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.TravelingHeadlineInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.WeChatInfoModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.WeatherDataModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.model.XTravelInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * Every field starts non-null: strings as empty text, numbers as 0, booleans as false, models as
 * new instances and lists as empty ArrayLists, so code reading a new instance never meets null.
 * The fields are public, though, so callers or the serializer can still set a model or list to
 * null, and clone guards against that for models. Int32 fields use length 10, Boolean fields
 * length 1, and strings, models and lists length 0. No field sets require to true. Each serverType
 * is the model class name without its Model suffix, so DistrictNewPlayModel maps to
 * DistrictNewPlayModelModel.
 */
public class DistrictMainTravelingResponse extends CtripBusinessBean implements Cloneable{
	/**
	 * 目的地ID
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int districtId = 0;
	/**
	 * 目的地中文名
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String districtName = "";
	/**
	 * 目的地英文名
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String districtEName = "";
	/**
	 * 来自后台是国内还是国外
	 * Bool
	 */
	@SerializeField(format = "", index = 3, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isInChina = false;
	/**
	 * 目的地head背景图
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String districtCovImgUrl = "";
	/***
	 * 是否为国家模板
	 * Bool
	 */
	@SerializeField(format = "", index = 5, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isNationTemplet = false;
	/***
	 * 目的地内内容数量
	 * DistrictPoiCountV64
	 */
	@SerializeField(format = "", index = 6, length = 0, require = false, serverType = "DistrictPoiCountV64", type = SerializeType.NullableClass)
	public DistrictPoiCountV64Model districtPoiCountModel = new DistrictPoiCountV64Model();
	/***
	 * 用于目的地简介
	 * CyWikiData
	 */
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "CyWikiData", type = SerializeType.List)
	public ArrayList<CyWikiDataModel> cyWikiDataList = new ArrayList<CyWikiDataModel>();
	/***
	 * 攻略的数据量
	 */
	@SerializeField(format = "", index = 8, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int guideCount = 0;
	/***
	 * 排行榜的数据量
	 */
	@SerializeField(format = "", index = 9, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int rankCount = 0;
	/***
	 * 感悟tab的数据量
	 */
	@SerializeField(format = "", index = 10, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int travelCount = 0;
	/***
	 * 行程的数据量
	 */
	@SerializeField(format = "", index = 11, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int journeyCount = 0;
	/***
	 * 用于排行榜
	 * DistrictRankV64
	 */
	@SerializeField(format = "", index = 12, length = 0, require = false, serverType = "DistrictRankV64", type = SerializeType.List)
	public ArrayList<DistrictRankV64Model> districtRankList = new ArrayList<DistrictRankV64Model>();
	/***
	 * 用于行程列表
	 * JourneyInfoV64
	 */
	@SerializeField(format = "", index = 13, length = 0, require = false, serverType = "JourneyInfoV64", type = SerializeType.List)
	public ArrayList<JourneyInfoV64Model> journeyInfoList = new ArrayList<JourneyInfoV64Model>();
	/***
	 * 用于感悟列表
	 * TravelInfoV64
	 */
	@SerializeField(format = "", index = 14, length = 0, require = false, serverType = "TravelInfoV64", type = SerializeType.List)
	public ArrayList<TravelInfoV64Model> travelInfoList = new ArrayList<TravelInfoV64Model>();
	/***
	 * 用于攻略列表
	 * LocalGuideV64
	 */
	@SerializeField(format = "", index = 15, length = 0, require = false, serverType = "LocalGuideV64", type = SerializeType.List)
	public ArrayList<LocalGuideV64Model> localGuideList = new ArrayList<LocalGuideV64Model>();
	/***
	 * 用于 本地论坛入口
	 * CommunicatyDataV64
	 */
	@SerializeField(format = "", index = 16, length = 0, require = false, serverType = "CommunicatyDataV64", type = SerializeType.NullableClass)
	public CommunicatyDataV64Model communicatyDataModel = new CommunicatyDataV64Model();
	/***
	 * 用于 预定侧模块
	 * BookingInfoV64
	 */
	@SerializeField(format = "", index = 17, length = 0, require = false, serverType = "BookingInfoV64", type = SerializeType.NullableClass)
	public BookingInfoV64Model bookingInfoModel = new BookingInfoV64Model();
	/***
	 * 用于 banner入口
	 * DistrictBannerItem
	 */
	@SerializeField(format = "", index = 18, length = 0, require = false, serverType = "DistrictBannerItem", type = SerializeType.List)
	public ArrayList<DistrictBannerItemModel> bannerList = new ArrayList<DistrictBannerItemModel>();
	/***
	 * 用于 吃住行
	 */
	@SerializeField(format = "", index = 19, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String tourismUrl = "";
	/***
	 * 类型Int
	 * 图片总数，超过0显示图片tab
	 */
	@SerializeField(format = "", index = 20, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int imageCount = 0;
	/***
	 * 类型Bool
	 * 是否有景点图，为true时可下载白皮书
	 */
	@SerializeField(format = "", index = 21, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean hasSightImages = false;
	/***
	 * 天气情况
	 * WeatherData
	 */
	@SerializeField(format = "", index = 22, length = 0, require = false, serverType = "WeatherData", type = SerializeType.NullableClass)
	public WeatherDataModel weatherDataModel = new WeatherDataModel();
	/***
	 * 评论侧面活动窗口入口
	 * FloatSmallAd
	 */
	@SerializeField(format = "", index = 23, length = 0, require = false, serverType = "FloatSmallAd", type = SerializeType.NullableClass)
	public FloatSmallAdModel smallAdModel = new FloatSmallAdModel();
	/***
	 * 新增角标
	 * BaseUserInfo
	 */
	@SerializeField(format = "", index = 24, length = 0, require = false, serverType = "BaseUserInfo", type = SerializeType.NullableClass)
	public BaseUserInfoModel baseUserInfoModel = new BaseUserInfoModel();
	/***
	 * 攻略维基的条目数量
	 */
	@SerializeField(format = "", index = 25, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int cyWikiCount = 0;
	/***
	 * 达人导游的条目数量
	 */
	@SerializeField(format = "", index = 26, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int localGuideCount = 0;
	/***
	 * 攻略维基列表
	 * CyWikiEntry
	 */
	@SerializeField(format = "", index = 27, length = 0, require = false, serverType = "CyWikiEntry", type = SerializeType.List)
	public ArrayList<CyWikiEntryModel> cyWikiEntryList = new ArrayList<CyWikiEntryModel>();
	/***
	 * 目的地攻略列表支持ID
	 * Int32
	 */
	@SerializeField(format = "", index = 28, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int fullCyWikiDistrictId = 0;
	/***
	 * 目的地榜单
	 * DistrictTopRank
	 */
	@SerializeField(format = "", index = 29, length = 0, require = false, serverType = "DistrictTopRank", type = SerializeType.List)
	public ArrayList<DistrictTopRankModel> topRankList = new ArrayList<DistrictTopRankModel>();
	/***
	 * 目的地榜单的页面打开次数
	 * Int32
	 */
	@SerializeField(format = "", index = 30, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int topRankCount = 0;
	/***
	 * 贫瘠目的地
	 * Bool
	 */
	@SerializeField(format = "", index = 31, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isBarrenDistrict = false;
	/***
	 * 同城及相邻市摘要信息
	 * DistrictSummaryInfo
	 */
	@SerializeField(format = "", index = 32, length = 0, require = false, serverType = "DistrictSummaryInfo", type = SerializeType.List)
	public ArrayList<DistrictSummaryInfoModel> nextDistrictsList = new ArrayList<DistrictSummaryInfoModel>();
	/***
	 * 玩在旅途头条列表
	 * TravelingHeadlineInfo
	 */
	@SerializeField(format = "", index = 33, length = 0, require = false, serverType = "TravelingHeadlineInfo", type = SerializeType.List)
	public ArrayList<TravelingHeadlineInfoModel> travelingHeadlineList = new ArrayList<TravelingHeadlineInfoModel>();
	/***
	 * Bool
	 */
	@SerializeField(format = "", index = 34, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isOversea = false;
	/***
	 * String
	 */
	@SerializeField(format = "", index = 35, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String tourVtmUrl = "";
	/***
	 * Int32
	 * 5 餐饮 6住宿 7购物 8娱乐
	 */
	@SerializeField(format = "", index = 36, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int overseaType = 0;
	/***
	 * Bool
	 * 是否跳玩到选中餐饮
	 */
	@SerializeField(format = "", index = 37, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isFoodSelected = false;
	/***
	 * PlayInDisney
	 * 跳转展示迪士尼樱桃
	 */
	@SerializeField(format = "", index = 38, length = 0, require = false, serverType = "PlayInDisney", type = SerializeType.NullableClass)
	public PlayInDisneyModel playInDisneyModel = new PlayInDisneyModel();
	/***
	 * Bool
	 * 是否展示迪士尼tab
	 */
	@SerializeField(format = "", index = 39, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isShowLabelImageUrl = false;
	/***
	 * Int32
	 * 城市ID
	 */
	@SerializeField(format = "", index = 40, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int cityId = 0;
	/***
	 * WeChatInfo
	 * 微信公众号
	 */
	@SerializeField(format = "", index = 41, length = 0, require = false, serverType = "WeChatInfo", type = SerializeType.NullableClass)
	public WeChatInfoModel weChatInfoModel = new WeChatInfoModel();
	/***
	 * DistrictPoiIconUrl
	 */
	@SerializeField(format = "", index = 42, length = 0, require = false, serverType = "DistrictPoiIconUrl", type = SerializeType.NullableClass)
	public DistrictPoiIconUrlModel districtPoiIconUrlModel = new DistrictPoiIconUrlModel();
	/***
	 * PhotoGalleryInfo
	 */
	@SerializeField(format = "", index = 43, length = 0, require = false, serverType = "PhotoGalleryInfo", type = SerializeType.NullableClass)
	public PhotoGalleryInfoModel photoGalleryModel = new PhotoGalleryInfoModel();
	/***
	 * Bool
	 * 是否有最新上线
	 */
	@SerializeField(format = "", index = 44, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean isHasNewAction = false;
	/***
	 * Bool
	 * 是否为B模板
	 */
	@SerializeField(format = "", index = 45, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean aBTestIsB = false;
	/***
	 * 出行管理入口列表
	 * BusinessEntry
	 */
	@SerializeField(format = "", index = 46, length = 0, require = false, serverType = "BusinessEntry", type = SerializeType.List)
	public ArrayList<BusinessEntryModel> businessEntriesList = new ArrayList<BusinessEntryModel>();
	/***
	 * LocalRecommendFood
	 */
	@SerializeField(format = "", index = 47, length = 0, require = false, serverType = "LocalRecommendFood", type = SerializeType.NullableClass)
	public LocalRecommendFoodModel localRecommendFoodModel = new LocalRecommendFoodModel();
	/***
	 * XTravelInfo
	 */
	@SerializeField(format = "", index = 48, length = 0, require = false, serverType = "XTravelInfo", type = SerializeType.NullableClass)
	public XTravelInfoModel xTravelInfoModel = new XTravelInfoModel();
	/***
	 * String
	 * 点赞数文字
	 */
	@SerializeField(format = "", index = 49, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String districtPraise = "";
	/***
	 * String
	 * url
	 */
	@SerializeField(format = "", index = 50, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String fullPocketBookUrl = "";
	/***
	 * DistrictVisaPolicyInfo
	 * 签证
	 */
	@SerializeField(format = "", index = 51, length = 0, require = false, serverType = "DistrictVisaPolicyInfo", type = SerializeType.NullableClass)
	public DistrictVisaPolicyInfoModel districtVisaPolicyInfoModel = new DistrictVisaPolicyInfoModel();
	/***
	 * DistrictNewPlayModel
	 * 行程玩法、省钱玩法
	 */
	@SerializeField(format = "", index = 52, length = 0, require = false, serverType = "DistrictNewPlayModel", type = SerializeType.NullableClass)
	public DistrictNewPlayModelModel districtNewPlayModelModel = new DistrictNewPlayModelModel();
	/***
	 * String
	 * url
	 */
	@SerializeField(format = "", index = 53, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String scheduleMoreUrl = "";
	/***
	 * DistrictVoiceInfo
	 */
	@SerializeField(format = "", index = 54, length = 0, require = false, serverType = "DistrictVoiceInfo", type = SerializeType.NullableClass)
	public DistrictVoiceInfoModel districtVoiceInfoModel = new DistrictVoiceInfoModel();
	/***
	 * DistrictScheduleAssistant
	 * 行程小助手
	 */
	@SerializeField(format = "", index = 55, length = 0, require = false, serverType = "DistrictScheduleAssistant", type = SerializeType.NullableClass)
	public DistrictScheduleAssistantModel districtScheduleAssistantModel = new DistrictScheduleAssistantModel();
	/***
	 * DistrictAskInfo
	 * 旅游问答
	 */
	@SerializeField(format = "", index = 56, length = 0, require = false, serverType = "DistrictAskInfo", type = SerializeType.NullableClass)
	public DistrictAskInfoModel askInfoModel = new DistrictAskInfoModel();
	/***
	 * LiveEntryInfo
	 * 直播
	 */
	@SerializeField(format = "", index = 57, length = 0, require = false, serverType = "LiveEntryInfo", type = SerializeType.NullableClass)
	public LiveEntryInfoModel liveEntryInfoModel = new LiveEntryInfoModel();
	/***
	 * String
	 * 发现更多url
	 */
	@SerializeField(format = "", index = 58, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String localGuideMoreUrl = "";
	/***
	 * String
	 * url
	 */
	@SerializeField(format = "", index = 59, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String pocketBookCoverImageUrl = "";
	/***
	 * TravelHeadline
	 * 玩在旅途头条
	 */
	@SerializeField(format = "", index = 60, length = 0, require = false, serverType = "TravelHeadline", type = SerializeType.NullableClass)
	public TravelHeadlineModel travelHeadlineModel = new TravelHeadlineModel();
	/***
	 * String
	 * 输入框文案
	 */
	@SerializeField(format = "", index = 61, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String searchBoxText = "";
	/***
	 * LocalMustExperience
	 */
	@SerializeField(format = "", index = 62, length = 0, require = false, serverType = "LocalMustExperience", type = SerializeType.NullableClass)
	public LocalMustExperienceModel localMustExperienceModel = new LocalMustExperienceModel();
	/***
	 * LocalHotPoi
	 */
	@SerializeField(format = "", index = 63, length = 0, require = false, serverType = "LocalHotPoi", type = SerializeType.NullableClass)
	public LocalHotPoiModel localHotPoiModel = new LocalHotPoiModel();
	/***
	 * LocalExperience
	 */
	@SerializeField(format = "", index = 64, length = 0, require = false, serverType = "LocalExperience", type = SerializeType.NullableClass)
	public LocalExperienceModel localExperienceModel = new LocalExperienceModel();

	/**
	 * Runs before any caller can touch the bean, so every instance, including one later used as
	 * the source of clone, carries the code assigned here.
	 */
	public DistrictMainTravelingResponse(){
		// clone never reassigns this inherited field, so a copy carries whatever value super.clone
		// gives it.
		super.realServiceCode = "22014101";
	}

	/**
	 * Works in two stages: a plain copy from super.clone, then replacement of the 33 reference
	 * fields in the order they are declared. The 22 model fields each get their own clone, and the
	 * 11 list fields go through BusinessListUtil.cloneList. Strings are immutable and the other
	 * fields are primitives, so those 32 fields need no step. A single catch surrounds both
	 * stages. If super.clone throws, the result is null. If a later step throws, the result is the
	 * copy with only the fields before that step replaced.
	 */
	@Override
	public DistrictMainTravelingResponse clone() {
		// Set to null first so that the return at the end yields null when the cast line throws
		// before any assignment.
		DistrictMainTravelingResponse cloneobj = null;
		// One try covers the superclass copy and all 33 replacements, so an Exception from any
		// step ends the method at the same catch.
		try {
			// All later steps write only into this copy. The original's fields are read but never
			// assigned, so cloning leaves the source bean as it was.
			cloneobj = (DistrictMainTravelingResponse) super.clone();
			// Each model gets this null check because the fields are public and typed
			// NullableClass. For example, if a caller has set districtPoiCountModel to null, the
			// condition is false, no clone is called on null, and the copy keeps the value
			// super.clone gave it.
			if (districtPoiCountModel != null) {
				cloneobj.districtPoiCountModel = districtPoiCountModel.clone();
			}
			// The lists get no null check here. Whatever BusinessListUtil.cloneList returns,
			// including for a null or empty source list, becomes the copy's field without further
			// checks.
			cloneobj.cyWikiDataList = BusinessListUtil.cloneList(cyWikiDataList);
			cloneobj.districtRankList = BusinessListUtil.cloneList(districtRankList);
			// journeyInfoList and travelInfoList follow districtRankList, matching indexes 12 to
			// 15. The counts journeyCount and travelCount are ints, so they come over with
			// super.clone and are not recomputed from the copied lists.
			cloneobj.journeyInfoList = BusinessListUtil.cloneList(journeyInfoList);
			cloneobj.travelInfoList = BusinessListUtil.cloneList(travelInfoList);
			cloneobj.localGuideList = BusinessListUtil.cloneList(localGuideList);
			// communicatyDataModel and bookingInfoModel (indexes 16 and 17) are the first models
			// after the run of five lists, and they keep the same null check as
			// districtPoiCountModel.
			if (communicatyDataModel != null) {
				cloneobj.communicatyDataModel = communicatyDataModel.clone();
			}
			if (bookingInfoModel != null) {
				cloneobj.bookingInfoModel = bookingInfoModel.clone();
			}
			// bannerList (index 18) is declared between the booking model and the weather model,
			// which is why this list copy sits here and not with the earlier group of lists.
			cloneobj.bannerList = BusinessListUtil.cloneList(bannerList);
			// weatherDataModel, smallAdModel and baseUserInfoModel (indexes 22 to 24) are cloned
			// back to back. tourismUrl, imageCount and hasSightImages, declared just before them,
			// are scalar or string and need no step.
			if (weatherDataModel != null) {
				cloneobj.weatherDataModel = weatherDataModel.clone();
			}
			if (smallAdModel != null) {
				cloneobj.smallAdModel = smallAdModel.clone();
			}
			if (baseUserInfoModel != null) {
				cloneobj.baseUserInfoModel = baseUserInfoModel.clone();
			}
			// cyWikiEntryList, topRankList, nextDistrictsList and travelingHeadlineList (indexes
			// 27, 29, 32 and 33) are copied in sequence. The ints and the boolean declared between
			// them, such as topRankCount and isBarrenDistrict, come over with super.clone.
			cloneobj.cyWikiEntryList = BusinessListUtil.cloneList(cyWikiEntryList);
			cloneobj.topRankList = BusinessListUtil.cloneList(topRankList);
			cloneobj.nextDistrictsList = BusinessListUtil.cloneList(nextDistrictsList);
			cloneobj.travelingHeadlineList = BusinessListUtil.cloneList(travelingHeadlineList);
			// playInDisneyModel (index 38) is the first model after the four lists. isOversea,
			// tourVtmUrl, overseaType and isFoodSelected, declared just before it, need no copy
			// step.
			if (playInDisneyModel != null) {
				cloneobj.playInDisneyModel = playInDisneyModel.clone();
			}
			// weChatInfoModel, districtPoiIconUrlModel and photoGalleryModel (indexes 41 to 43)
			// follow. cityId and isShowLabelImageUrl, declared around them, are plain values.
			if (weChatInfoModel != null) {
				cloneobj.weChatInfoModel = weChatInfoModel.clone();
			}
			if (districtPoiIconUrlModel != null) {
				cloneobj.districtPoiIconUrlModel = districtPoiIconUrlModel.clone();
			}
			if (photoGalleryModel != null) {
				cloneobj.photoGalleryModel = photoGalleryModel.clone();
			}
			// businessEntriesList (index 46) is the last list field, so every step after this one
			// clones a model.
			cloneobj.businessEntriesList = BusinessListUtil.cloneList(businessEntriesList);
			// localRecommendFoodModel and xTravelInfoModel (indexes 47 and 48) come next.
			// districtPraise and fullPocketBookUrl, declared after them, are strings that need no
			// step.
			if (localRecommendFoodModel != null) {
				cloneobj.localRecommendFoodModel = localRecommendFoodModel.clone();
			}
			if (xTravelInfoModel != null) {
				cloneobj.xTravelInfoModel = xTravelInfoModel.clone();
			}
			// The models from index 51 to 57 each get this same guarded clone. The string
			// scheduleMoreUrl at index 53 sits among them and is skipped.
			if (districtVisaPolicyInfoModel != null) {
				cloneobj.districtVisaPolicyInfoModel = districtVisaPolicyInfoModel.clone();
			}
			if (districtNewPlayModelModel != null) {
				cloneobj.districtNewPlayModelModel = districtNewPlayModelModel.clone();
			}
			if (districtVoiceInfoModel != null) {
				cloneobj.districtVoiceInfoModel = districtVoiceInfoModel.clone();
			}
			if (districtScheduleAssistantModel != null) {
				cloneobj.districtScheduleAssistantModel = districtScheduleAssistantModel.clone();
			}
			if (askInfoModel != null) {
				cloneobj.askInfoModel = askInfoModel.clone();
			}
			if (liveEntryInfoModel != null) {
				cloneobj.liveEntryInfoModel = liveEntryInfoModel.clone();
			}
			// travelHeadlineModel (index 60) is cloned after localGuideMoreUrl and
			// pocketBookCoverImageUrl, and searchBoxText follows it as a plain string.
			if (travelHeadlineModel != null) {
				cloneobj.travelHeadlineModel = travelHeadlineModel.clone();
			}
			if (localMustExperienceModel != null) {
				cloneobj.localMustExperienceModel = localMustExperienceModel.clone();
			}
			if (localHotPoiModel != null) {
				cloneobj.localHotPoiModel = localHotPoiModel.clone();
			}
			// localExperienceModel (index 64) is the last declared field. If no earlier step
			// threw, every model and list field has now been replaced.
			if (localExperienceModel != null) {
				cloneobj.localExperienceModel = localExperienceModel.clone();
			}
		} catch (Exception e) {
			// Only a stack trace is printed. The exception does not reach the caller, so the
			// caller must check the result for null and cannot tell a partial copy from a full
			// one.
			e.printStackTrace();
		}
		// Yields null when super.clone failed. Otherwise it yields the copy with its reference
		// fields replaced up to the step that threw, or all of them if none did.
		return cloneobj;
	}
}
