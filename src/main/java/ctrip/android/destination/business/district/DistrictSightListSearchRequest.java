/*
 * Builds a request for a destination's sight list. serviceVersion, districtId, exceptResourceID
 * and searchType are the four fields marked require = true. queryParamList carries
 * QueryParamItemModel entries, and pageNumber, orderName, orderType, flag and extension follow at
 * indexes 5 to 9. The constructor sets the realServiceCode that DistrictSightListSearchResponse
 * also uses.
 */
package ctrip.android.destination.business.district;

import ctrip.android.destination.business.district.model.QueryParamItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

/**
 * 目的地景点列表
 */
public class DistrictSightListSearchRequest extends CtripBusinessBean implements Cloneable{
	/**
	 * 服务版本号
	 */
	@SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int serviceVersion = 0;
	/**
	 * 目的地ID
	 */
	@SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int districtId = 0;
	/**
	 * 排除的资源ID
	 */
	@SerializeField(format = "", index = 2, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int exceptResourceID = 0;
	/**
	 * 搜索的类型
	 */
	@SerializeField(format = "", index = 3, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int searchType = 0;
	/**
	 * 检索参数列表
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "QueryParamItem", type = SerializeType.List)
	public ArrayList<QueryParamItemModel> queryParamList = new ArrayList<QueryParamItemModel>();
	/**
	 * 页码
	 */
	@SerializeField(format = "", index = 5, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int pageNumber = 0;
	/**
	 * 排序项
	 */
	@SerializeField(format = "", index = 6, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int orderName = 0;
	/**
	 * 排序类型
	 */
	@SerializeField(format = "", index = 7, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int orderType = 0;
	/**
	 * 状态位
	 */
	@SerializeField(format = "", index = 8, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;
	/**
	 * 扩展
	 */
	@SerializeField(format = "", index = 9, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";
	
	public DistrictSightListSearchRequest() {
		super();
		super.realServiceCode = "21000501";
	}

	/**
	 * Unlike the other request classes here, this one holds a list, so clone replaces
	 * queryParamList with the result of BusinessListUtil.cloneList after super.clone().
	 */
	@Override
	public DistrictSightListSearchRequest clone() {
		DistrictSightListSearchRequest copy = null;
		try {
			copy = (DistrictSightListSearchRequest) super.clone();
			copy.queryParamList = BusinessListUtil.cloneList(this.queryParamList);
		} catch (Exception e) {
			// If cloneList throws, the copy is returned anyway with the queryParamList reference
			// from super.clone(). If super.clone() throws, null is returned.
			BusinessLogUtil.d("Exception", e);
		}
		return copy;
	}
}
