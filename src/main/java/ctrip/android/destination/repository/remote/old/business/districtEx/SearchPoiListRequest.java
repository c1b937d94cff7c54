/*
 * Paged keyword search request for points of interest, serialized at indexes 0 to 6: a keyword, a
 * page index and page size, a POI type, a district id, a sort type and an aggregation flag. Its
 * service code 22017501 matches SearchPoiListResponse, which returns the total count and one page
 * of items.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class SearchPoiListRequest extends CtripBusinessBean implements Cloneable {

	public SearchPoiListRequest() {
		// Fields left unset go out at their defaults: 0 for every int, false for needAggr and an
		// empty keyword.
		realServiceCode = "22017501";
	}

	// 不能为空,查询key
	@SerializeField(
			type  = SerializeType.Dynamic,
			require = false,
			serverType = "String",
			format = "",
			index = 0,
			length = 0)
	public String keyword = "";
	// 不能为空,分页
	@SerializeField(
			type  = SerializeType.Default,
			require = false,
			serverType = "Int32",
			format = "",
			index = 1,
			length = 10)
	public int pageIndex = 0;
	// 不能为空,查询条数
	@SerializeField(
			type  = SerializeType.Default,
			require = false,
			serverType = "Int32",
			format = "",
			index = 2,
			length = 10)
	public int pageCount = 0;
	// 不能为空,查询类型(景点/娱乐)
	@SerializeField(
			type  = SerializeType.Default,
			require = false,
			serverType = "Int32",
			format = "",
			index = 3,
			length = 10)
	public int poiType = 0;
	// 不能为空,当前区域Id
	@SerializeField(
			type  = SerializeType.Default,
			require = false,
			serverType = "Int32",
			format = "",
			index = 4,
			length = 10)
	public int districtId = 0;
	// 排序类型
	@SerializeField(
			type  = SerializeType.Default,
			require = false,
			serverType = "Int32",
			format = "",
			index = 5,
			length = 10)
	public int sortType = 0;
	// 是否需要聚合
	@SerializeField(
			type  = SerializeType.Default,
			require = false,
			serverType = "Boolean",
			format = "",
			index = 6,
			length = 1)
	public boolean needAggr = false;
	/**
	 * The shallow copy from super.clone() is complete, since the fields are primitives and one
	 * immutable String. Null comes back if cloning throws.
	 */
	@Override
	public SearchPoiListRequest clone(){
		SearchPoiListRequest cloneObj = null;

		try {
			cloneObj = (SearchPoiListRequest)super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cloneObj;
	}

	
}
