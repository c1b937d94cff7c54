/*
 * Reply for service code 22003201 that fills the main search page. It holds suggestion lists (top,
 * session, domestic, overseas), a single bottom banner model and a banner list, journal subject,
 * special subject, hot theme, ranking and hot journal lists, two link strings, a flag, an
 * extension string and five int counts. Fields start as empty lists, empty strings, zero or a
 * fresh banner model. clone() shallow-copies the object, then replaces each of the ten list fields
 * and the banner model, leaving the scalar fields as super.clone() set them.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.DistrictBannerItemModel;
import ctrip.android.destination.business.districtEx.model.DistrictJournalItemModel;
import ctrip.android.destination.business.districtEx.model.HotThemeItemModel;
import ctrip.android.destination.business.districtEx.model.JournalSubjectItemModel;
import ctrip.android.destination.business.districtEx.model.MainSuggestItemModel;
import ctrip.android.destination.business.districtEx.model.SessionSuggestItemModel;
import ctrip.android.destination.business.districtEx.model.SpecialSubjectItemModel;
import ctrip.android.destination.business.districtEx.model.TolistItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * topSuggestList, inLandSuggestList and overseasSuggestList share the MainSuggestItemModel type
 * and differ only by index (0, 2, 3). bannerItemModel (index 4) and bannerList (index 7) both use
 * DistrictBannerItem, one as a single NullableClass value and one as a List. tolistCount and
 * specialSubjectCount are separate ints and are never derived from the sizes of tolistList or
 * specialSubjectList.
 */
public class DistrictMainSearchResponse extends CtripBusinessBean implements Cloneable {

	/**
	 * 
	 * [basic] 
	 * 置顶建议列表
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 * 
	 */
	@SerializeField
	(
		format = "",  
		index = 0,  
		length = 0, 
		require = false,  
		serverType = "MainSuggestItem",  
		type = SerializeType.List
	)
	public ArrayList<MainSuggestItemModel> topSuggestList = new ArrayList<MainSuggestItemModel>();
	
	/**
	 * 
	 * [basic] 
	 * 会话建议列表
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
		serverType = "SessionSuggestItem",  
		type = SerializeType.List
	)
	public ArrayList<SessionSuggestItemModel> sessionSuggestList = new ArrayList<SessionSuggestItemModel>();
	
	/**
	 * 
	 * [basic] 
	 * 国内分区目的地列表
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
		serverType = "MainSuggestItem",  
		type = SerializeType.List
	)
	public ArrayList<MainSuggestItemModel> inLandSuggestList = new ArrayList<MainSuggestItemModel>();
	
	/**
	 * 
	 * [basic] 
	 * 国外分区目的地列表
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 * 
	 */
	@SerializeField
	(
		format = "",  
		index = 3,  
		length = 0, 
		require = false,  
		serverType = "MainSuggestItem",  
		type = SerializeType.List
	)
	public ArrayList<MainSuggestItemModel> overseasSuggestList = new ArrayList<MainSuggestItemModel>();
	
	/**
	 * 
	 * [basic] 
	 * 底部广告模型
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
		serverType = "DistrictBannerItem",  
		type = SerializeType.NullableClass
	)
	public DistrictBannerItemModel bannerItemModel = new DistrictBannerItemModel();
	
	/**
	 * 
	 * [basic] 
	 * 标记
	 * 
	 * 是否必须: false
	 * 
	 * 其他： 
	 * 
	 */
	@SerializeField
	(
		format = "",  
		index = 5,  
		length = 10, 
		require = false,  
		serverType = "Int32",  
		type = SerializeType.Default
	)
	public int flag = 0;
	
	/**
	 * 
	 * [basic] 
	 * 预留字段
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
		serverType = "String",  
		type = SerializeType.Dynamic
	)
	public String extension = "";
	
	/**
	 * 
	 * [basic] 
	 * 轮播图模型集合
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
		serverType = "DistrictBannerItem",  
		type = SerializeType.List
	)
	public ArrayList<DistrictBannerItemModel> bannerList = new ArrayList<DistrictBannerItemModel>();
	
	/**
	 * 
	 * [basic] 
	 * 游记专题列表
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
		serverType = "JournalSubjectItem",  
		type = SerializeType.List
	)
	public ArrayList<JournalSubjectItemModel> journalSubjectList = new ArrayList<JournalSubjectItemModel>();
	
	/**
	 * 
	 * [basic] 
	 * 游记专题全部链接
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
		serverType = "String",  
		type = SerializeType.Dynamic
	)
	public String journalSubjectLinkUrl = "";
	
	/**
	 * 
	 * [basic] 
	 * 局部活动、专题列表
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
		serverType = "SpecialSubjectItem",  
		type = SerializeType.List
	)
	public ArrayList<SpecialSubjectItemModel> specialSubjectList = new ArrayList<SpecialSubjectItemModel>();
	
	/**
	 * 
	 * [basic] 
	 * 热门主题列表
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
		serverType = "HotThemeItem",  
		type = SerializeType.List
	)
	public ArrayList<HotThemeItemModel> hotThemeItemList = new ArrayList<HotThemeItemModel>();
	
	/**
	 * 
	 * [basic] 
	 * 榜单楼层模型列表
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
		serverType = "TolistItem",  
		type = SerializeType.List
	)
	public ArrayList<TolistItemModel> tolistList = new ArrayList<TolistItemModel>();
	
	/**
	 * 
	 * [basic] 
	 * 榜单楼层全部按钮链接地址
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
		length = 0, 
		require = false,  
		serverType = "String",  
		type = SerializeType.Dynamic
	)
	public String tolistUrl = "";
	
	/**
	 * 
	 * [basic] 
	 * 热门游记列表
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
		serverType = "DistrictJournalItem",  
		type = SerializeType.List
	)
	public ArrayList<DistrictJournalItemModel> hotJournalList = new ArrayList<DistrictJournalItemModel>();
	
	/**
	 * 
	 * [basic] 
	 * 榜单数量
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
		length = 10, 
		require = false,  
		serverType = "Int32",  
		type = SerializeType.Default
	)
	public int tolistCount = 0;
	
	/**
	 * 
	 * [basic] 
	 * 专题活动数量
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
	public int specialSubjectCount = 0;
	
	/**
	 * 
	 * [basic] 
	 * 新专题数量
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
		length = 10, 
		require = false,  
		serverType = "Int32",  
		type = SerializeType.Default
	)
	public int newSpecialSubjectCount = 0;
	
	/**
	 * 
	 * [basic] 
	 * 想去目的地数量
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
	public int wantCount = 0;
	
	/**
	 * 
	 * [basic] 
	 * 去过目的地数量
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
		length = 10, 
		require = false,  
		serverType = "Int32",  
		type = SerializeType.Default
	)
	public int wendCount = 0;

	public DistrictMainSearchResponse() {
		// Matches the code set by DistrictMainSearchRequest.
		super.realServiceCode = "22003201";
	}
	
	/**
	 * Returns null if super.clone() fails. A failure on a later line returns a copy in which only
	 * the fields before the failing line were replaced.
	 */
	@Override
	public DistrictMainSearchResponse clone()
	{
		DistrictMainSearchResponse _result = null;
		
		try
		{
			// After this line the copy holds the same value as this object in every field. Ints
			// and Strings such as flag, tolistUrl and wendCount need nothing more.
			_result = (DistrictMainSearchResponse)super.clone();
			// Lists are replaced in declaration order, starting with the four suggestion lists.
			_result.topSuggestList = BusinessListUtil.cloneList(this.topSuggestList);
			_result.sessionSuggestList = BusinessListUtil.cloneList(this.sessionSuggestList);
			_result.inLandSuggestList = BusinessListUtil.cloneList(this.inLandSuggestList);
			_result.overseasSuggestList = BusinessListUtil.cloneList(this.overseasSuggestList);
			// bannerItemModel is the only NullableClass field here and so the only one with a null
			// check. A null stays null in the copy instead of raising NullPointerException, which
			// would stop the remaining list replacements.
			if(this.bannerItemModel!=null)
				_result.bannerItemModel = this.bannerItemModel.clone();
			// bannerList is cloned separately from bannerItemModel, although both carry
			// DistrictBannerItem data.
			_result.bannerList = BusinessListUtil.cloneList(this.bannerList);
			_result.journalSubjectList = BusinessListUtil.cloneList(this.journalSubjectList);
			_result.specialSubjectList = BusinessListUtil.cloneList(this.specialSubjectList);
			_result.hotThemeItemList = BusinessListUtil.cloneList(this.hotThemeItemList);
			_result.tolistList = BusinessListUtil.cloneList(this.tolistList);
			// hotJournalList is the last replacement. journalSubjectLinkUrl and tolistUrl, which
			// sit among the lists in declaration order, are Strings and are left as copied.
			_result.hotJournalList = BusinessListUtil.cloneList(this.hotJournalList);
		}
		catch(Exception e)
		{
			// The exception is logged and not rethrown, so a caller cannot tell a partial copy
			// from a full one.
			BusinessLogUtil.d("Exception", e);
		}
		
		return _result;
	}
}
