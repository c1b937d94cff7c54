/*
 * Carries the reply for one restaurant's detail view. The fields cover ids, names, cuisine,
 * coordinates, price, rating indexes, the user's been, want-go and saved flags, opening hours and
 * phone, comment and impression data, deals, groups, claim and user status, and the city and poi
 * ids. Each field's SerializeField index runs from 0 to 42 in declaration order. clone() starts
 * from super.clone() and then reassigns two nested models and four lists on the copy. That order
 * matters: o must already exist before its fields can be set.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.CommentItemCountModel;
import ctrip.android.destination.business.districtEx.model.DistrictGroupItemModel;
import ctrip.android.destination.business.districtEx.model.PreferentialDetailItemModel;
import ctrip.android.destination.business.districtEx.model.SightCommentItemModel;
import ctrip.android.destination.business.districtEx.model.SightRateItemModel;
import ctrip.android.destination.business.districtEx.model.UserImpressItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 餐厅详情信息
 * 
 */
public class DistrictRestaurantDetailSearchResponse extends CtripBusinessBean implements Cloneable {

	/**
	 * Sets the same realServiceCode string as DistrictRestaurantDetailSearchRequest, so the
	 * request and its reply share one code.
	 */
	public DistrictRestaurantDetailSearchResponse() {
		super.realServiceCode = "22006701"; //$NON-NLS-1$
	}

	@SerializeField(format="", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public int districtId = 0; // 卡招目的地id

	@SerializeField(format="", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) //$NON-NLS-1$ //$NON-NLS-2$
	public String districtName = ""; // 卡招目的地

	@SerializeField(format="", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) //$NON-NLS-1$ //$NON-NLS-2$
	public String imageCoverUrl = ""; // 封面URL

	@SerializeField(format="", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public int restaurantId = 0; // 餐厅id

	@SerializeField(format="", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) //$NON-NLS-1$ //$NON-NLS-2$
	public String restaurantName = ""; // 餐厅中文名

	@SerializeField(format="", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) //$NON-NLS-1$ //$NON-NLS-2$
	public String cookingStyles = ""; // 菜系

	@SerializeField(format="#0.000000", index = 6, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal) //$NON-NLS-1$ //$NON-NLS-2$
	public String latitude = ""; // 纬度

	@SerializeField(format="#0.000000", index = 7, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal) //$NON-NLS-1$ //$NON-NLS-2$
	public String longitude = ""; // 经度

	@SerializeField(format="", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) //$NON-NLS-1$ //$NON-NLS-2$
	public String currency = ""; // 公布的货币类型代码

	/**
	 * The "0.##" pattern allows at most two digits after the point, unlike the fixed one-digit
	 * "#0.0" used by commentScore at index 17.
	 */
	@SerializeField(format="0.##", index = 9, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal) //$NON-NLS-1$ //$NON-NLS-2$
	public String price = ""; // 公布的人均

	/**
	 * The taste, service and environment fields are Java Strings whose serverType is Double with
	 * SerializeType.Default and length 12. They are not Decimal like price, and they start as
	 * empty strings.
	 */
	@SerializeField(format="", index = 10, length = 12, require = false, serverType = "Double", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public String taste = ""; // 美味指数

	@SerializeField(format="", index = 11, length = 12, require = false, serverType = "Double", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public String service = ""; // 服务指数

	@SerializeField(format="", index = 12, length = 12, require = false, serverType = "Double", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public String environment = ""; // 环境指数

	@SerializeField(format="", index = 13, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) //$NON-NLS-1$ //$NON-NLS-2$
	public String summary = ""; // 简介

	@SerializeField(format="", index = 14, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) //$NON-NLS-1$ //$NON-NLS-2$
	public String address = ""; // 地址

	@SerializeField(format="", index = 15, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) //$NON-NLS-1$ //$NON-NLS-2$
	public String traffic = ""; // 交通

	/**
	 * recommend follows the same String-with-Double pattern as the three index fields above it,
	 * but it sits at index 16 after the address and traffic text.
	 */
	@SerializeField(format="", index = 16, length = 12, require = false, serverType = "Double", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public String recommend = ""; // 推荐指数

	@SerializeField(format="#0.0", index = 17, length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal) //$NON-NLS-1$ //$NON-NLS-2$
	public String commentScore = ""; // 点评分

	@SerializeField(format="", index = 18, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public int imageTotal = 0; // 图片总数

	@SerializeField(format="", index = 19, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) //$NON-NLS-1$ //$NON-NLS-2$
	public String recommendFood = ""; // 推荐美食

	/**
	 * These three user-state booleans each use length 1 and default to false, so they read false
	 * until the fields are filled.
	 */
	@SerializeField(format="", index = 20, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public boolean isBeen = false; // 用户添加到去过

	@SerializeField(format="", index = 21, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public boolean isWantGo = false; // 用户添加到想去

	@SerializeField(format="", index = 22, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public boolean hasCollection = false; // 用户添加到收藏

	@SerializeField(format="", index = 23, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) //$NON-NLS-1$ //$NON-NLS-2$
	public String shopTime = ""; // 营业时间

	@SerializeField(format="", index = 24, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) //$NON-NLS-1$ //$NON-NLS-2$
	public String telephone = ""; // 电话

	@SerializeField(format="", index = 25, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public int commentCount = 0; // 点评数目

	/**
	 * This is a NullableClass field that starts as a new SightRateItemModel. clone() checks it for
	 * null before calling its clone().
	 */
	@SerializeField(format="", index = 26, length = 0, require = false, serverType = "SightRateItem", type = SerializeType.NullableClass) //$NON-NLS-1$ //$NON-NLS-2$
	public SightRateItemModel sightRatingModel = new SightRateItemModel();

	/**
	 * The comment items list starts empty, and clone() replaces it on the copy through
	 * BusinessListUtil.cloneList.
	 */
	@SerializeField(format="", index = 27, length = 0, require = false, serverType = "SightCommentItem", type = SerializeType.List) //$NON-NLS-1$ //$NON-NLS-2$
	public ArrayList<SightCommentItemModel> itemList = new ArrayList<SightCommentItemModel>();

	@SerializeField(format="", index = 28, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public int flag = 0; // 扩展标志位

	@SerializeField(format="", index = 29, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) //$NON-NLS-1$ //$NON-NLS-2$
	public String extension = ""; // 扩展信息

	@SerializeField(format="", index = 30, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public boolean isInChina = false; // 是否在国内

	@SerializeField(format="", index = 31, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) //$NON-NLS-1$ //$NON-NLS-2$
	public String shareUrl = ""; // 分享地址

	/**
	 * The good-comment rate shares price's "0.##" pattern and length 12, while commentScore uses
	 * "#0.0" with length 8.
	 */
	@SerializeField(format="0.##", index = 32, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal) //$NON-NLS-1$ //$NON-NLS-2$
	public String goodCommentRate = ""; // 好评率

	@SerializeField(format="", index = 33, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) //$NON-NLS-1$ //$NON-NLS-2$
	public String specialTips = ""; // 特殊说明（好评TAG）

	/**
	 * userImpressCount is a separate Int32 from userImpressList, and nothing in this class ties it
	 * to the list's size.
	 */
	@SerializeField(format="", index = 34, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public int userImpressCount = 0; // 印象总数

	@SerializeField(format="", index = 35, length = 0, require = false, serverType = "UserImpressItem", type = SerializeType.List) //$NON-NLS-1$ //$NON-NLS-2$
	public ArrayList<UserImpressItemModel> userImpressList = new ArrayList<UserImpressItemModel>();

	/**
	 * This is the second NullableClass field. Like sightRatingModel it starts non-null and is
	 * null-checked in clone().
	 */
	@SerializeField(format="", index = 36, length = 0, require = false, serverType = "CommentItemCount", type = SerializeType.NullableClass) //$NON-NLS-1$ //$NON-NLS-2$
	public CommentItemCountModel commentItemCountModel = new CommentItemCountModel();

	@SerializeField(format="", index = 37, length = 0, require = false, serverType = "PreferentialDetailItem", type = SerializeType.List) //$NON-NLS-1$ //$NON-NLS-2$
	public ArrayList<PreferentialDetailItemModel> preferentialList = new ArrayList<PreferentialDetailItemModel>();

	@SerializeField(format="", index = 38, length = 0, require = false, serverType = "DistrictGroupItem", type = SerializeType.List) //$NON-NLS-1$ //$NON-NLS-2$
	public ArrayList<DistrictGroupItemModel> groupList = new ArrayList<DistrictGroupItemModel>();

	/**
	 * claimStatus and userStatus both use length 4, where most Int32 fields here use 10. Both
	 * default to 0, the first value in each of their listed ranges.
	 */
	@SerializeField(format="", index = 39, length = 4, require = false, serverType = "Int32", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public int claimStatus = 0; // 认领状态（0:没被认领, 1:认领中, 2:被认领）

	@SerializeField(format="", index = 40, length = 4, require = false, serverType = "Int32", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public int userStatus = 0; // 用户状态（0：游客，1、普通用户，2：商家用户）

	/**
	 * cityId and poiId come last, at indexes 41 and 42, after the status fields rather than next
	 * to districtId at index 0.
	 */
	@SerializeField(format="", index = 41, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public int cityId = 0; // 城市Id

	@SerializeField(format="", index = 42, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public int poiId = 0; // poiId

	/**
	 * Copies the bean with super.clone(), then reassigns the two nested models and the four lists
	 * on the copy. Each model is copied with its own clone() and each list with
	 * BusinessListUtil.cloneList.
	 */
	@Override
	public DistrictRestaurantDetailSearchResponse clone() {
		// o stays null if super.clone() throws, and null is returned. If a later step throws, the
		// fields already reassigned are kept and the rest stay as super.clone() left them.
		DistrictRestaurantDetailSearchResponse o = null;
		try {
			o = (DistrictRestaurantDetailSearchResponse) super.clone();
			// When sightRatingModel is null the copy keeps the value from super.clone(). The lists
			// below get no null check.
			if(null != sightRatingModel ){
				o.sightRatingModel = sightRatingModel.clone();
			}
			// itemList and userImpressList are cloned before commentItemCountModel, so an
			// exception here leaves that model and the last two lists as super.clone() left them.
			o.itemList = BusinessListUtil.cloneList(this.itemList);
			o.userImpressList = BusinessListUtil.cloneList(this.userImpressList);
			// This check mirrors the one for sightRatingModel: a null commentItemCountModel is
			// left as it is on the copy.
			if(null != commentItemCountModel){
				o.commentItemCountModel = commentItemCountModel.clone();
			}
			// preferentialList and groupList are the last steps. An exception from either is
			// passed to BusinessLogUtil.d, and the copy is still returned.
			o.preferentialList = BusinessListUtil.cloneList(this.preferentialList);
			o.groupList = BusinessListUtil.cloneList(this.groupList);
		} catch (Exception e) {
			// clone 失败
			BusinessLogUtil.d("Exception", e);
		}
		return o;
	}

}
