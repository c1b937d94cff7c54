/*
 * Holds the request for a page of restaurants. It includes paging, keyword, district, coordinates,
 * search and sort type, page size, distance, one excluded id, cuisine and scene ids, screen and
 * device data, and two filter flags. The constructor sets the service code, and clone() is a plain
 * super.clone() that returns null if it fails.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 餐厅搜索
 * 
 */
public class DistrictRestaurantListSearchRequest extends CtripBusinessBean implements Cloneable {

	/**
	 * Uses the same realServiceCode string as DistrictRestaurantListSearchResponse, so the list
	 * request and its reply share one code.
	 */
	public DistrictRestaurantListSearchRequest() {
		super.realServiceCode = "22006801"; //$NON-NLS-1$
	}

	/**
	 * pageIndex is one of two fields here marked require = true, the other being searchType. It
	 * starts at 0 and uses length 4.
	 */
	@SerializeField(format="", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public int pageIndex = 0; // 页面索引值

	@SerializeField(format="", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) //$NON-NLS-1$ //$NON-NLS-2$
	public String keyWord = ""; // 关键字

	@SerializeField(format="", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public int districtId = 0; // 目的地Id

	@SerializeField(format="#0.000000", index = 3, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal) //$NON-NLS-1$ //$NON-NLS-2$
	public String latitude = ""; // 纬度

	@SerializeField(format="#0.000000", index = 4, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal) //$NON-NLS-1$ //$NON-NLS-2$
	public String longitude = ""; // 经度

	/**
	 * searchType is the second required field. Its default 0 is what gets used when a caller does
	 * not set it.
	 */
	@SerializeField(format="", index = 5, length = 4, require = true, serverType = "Int32", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public int searchType = 0; // 搜索方式

	@SerializeField(format="", index = 6, length = 4, require = false, serverType = "Int32", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public int sortType = 0; // 排序方式

	@SerializeField(format="", index = 7, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public int resourceCount = 0; // 每页返回的景点个数

	/**
	 * distance is a Java String whose serverType is Double with SerializeType.Default, and its
	 * default is the empty string, not "0".
	 */
	@SerializeField(format="", index = 8, length = 12, require = false, serverType = "Double", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public String distance = ""; // 距离

	/**
	 * Only one id can be excluded, because this is a single Int32 and not a list.
	 */
	@SerializeField(format="", index = 9, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public int exceptResourceId = 0; // 需要排除的RestaurantId

	@SerializeField(format="", index = 10, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public int flag = 0; // 扩展标志位

	@SerializeField(format="", index = 11, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) //$NON-NLS-1$ //$NON-NLS-2$
	public String extension = ""; // 扩展信息

	@SerializeField(format="", index = 12, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public int cuisineId = 0; // 菜系Id

	@SerializeField(format="", index = 13, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public int sceneId = 0; // 场景ID

	/**
	 * The screen size fields use length 4, like pageIndex, searchType and sortType, while the
	 * other Int32 fields here use 10.
	 */
	@SerializeField(format="", index = 14, length = 4, require = false, serverType = "Int32", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public int screenHeight = 0; // 手机屏幕长

	@SerializeField(format="", index = 15, length = 4, require = false, serverType = "Int32", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public int screenWidth = 0; // 手机屏幕宽

	@SerializeField(format="", index = 16, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) //$NON-NLS-1$ //$NON-NLS-2$
	public String deviceName = ""; // 手机型号

	/**
	 * The two filter flags are Boolean with length 1 and default to false, so neither filter is
	 * set unless a caller turns it on.
	 */
	@SerializeField(format="", index = 17, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public boolean onlyGoodRestaurant = false; // 是否只搜索点评分4.0以上的餐厅

	@SerializeField(format="", index = 18, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default) //$NON-NLS-1$ //$NON-NLS-2$
	public boolean onlyGroup = false; // 是否只搜索有团购的餐厅
	/**
	 * Every field is a primitive or a String, so super.clone() is the only step. If it throws, the
	 * exception is logged and null is returned.
	 */
	@Override
	public DistrictRestaurantListSearchRequest clone() {
		DistrictRestaurantListSearchRequest o = null;
		try {
			o = (DistrictRestaurantListSearchRequest) super.clone();
		} catch (Exception e) {
			// clone 失败
			BusinessLogUtil.d("Exception", e);
		}
		return o;
	}

}
