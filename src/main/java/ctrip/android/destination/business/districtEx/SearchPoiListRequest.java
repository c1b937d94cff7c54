/*
 * Request bean for a POI search: a keyword, then paging, POI type, district, sort order and an
 * aggregation flag, at wire indexes 0 to 6. SearchPoiListResponse shares its service code. Every
 * field is an int, a boolean or a String, so the shallow clone is a full copy.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class SearchPoiListRequest extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String keyword = "";

	@SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int pageIndex = 0;

	/**
	 * The page size field is named pageCount here, unlike pageSize in SearchDistrictsRequest; both
	 * default to 0, and no range check is applied.
	 */
	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int pageCount = 0;

	/**
	 * poiType and sortType are plain Int32 codes with no constants or checks in this class, so
	 * their allowed values are set by the caller.
	 */
	@SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int poiType = 0;

	@SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int districtId = 0;

	@SerializeField(format = "", index = 5, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int sortType = 0;

	/**
	 * Sent as a one-byte Boolean at index 6; it stays false unless the caller sets it.
	 */
	@SerializeField(format = "", index = 6, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
	public boolean needAggr = false;

	public SearchPoiListRequest() {
		this.realServiceCode = "22017501";
	}

	@Override
	public SearchPoiListRequest clone() {
		SearchPoiListRequest cloneObject = null;
		try {
			cloneObject = (SearchPoiListRequest) super.clone();
			return cloneObject;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObject;
	}

}
