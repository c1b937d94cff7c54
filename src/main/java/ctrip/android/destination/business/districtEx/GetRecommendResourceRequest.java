/*
 * Request bean for recommended resources. It names a POI and can add an order id, a flight number
 * and a list of draft POIs. It shares its service code with GetRecommendResourceResponse.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.DraftGlobalPoiModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class GetRecommendResourceRequest extends CtripBusinessBean implements Cloneable {


	/**
	 * errorGlobalPoiId and globalPoiId are the only fields marked required. Both are Int32 ids,
	 * but their declared lengths differ: 4 here and 10 at index 3.
	 */
	@SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int errorGlobalPoiId = 0;

	/**
	 * orderId and flightNo are optional dynamic strings that default to empty rather than null.
	 */
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String orderId = "";

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String flightNo = "";

	@SerializeField(format = "", index = 3, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int globalPoiId = 0;

	/**
	 * The draft POI list is the last field, at index 4. It is optional and starts empty.
	 */
	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "DraftGlobalPoi", type = SerializeType.List)
	public ArrayList<DraftGlobalPoiModel> draftGlobalPoisList = new ArrayList<>();

	public GetRecommendResourceRequest() {
		super.realServiceCode = "22017701";
	}

	@Override
	public GetRecommendResourceRequest clone() {
		// The result is null if cloning throws.
		GetRecommendResourceRequest o = null;
		try {
			o = (GetRecommendResourceRequest) super.clone();
			// Only the list field is reassigned. The ids and strings stay as super.clone()
			// produced them.
			o.draftGlobalPoisList = BusinessListUtil.cloneList(this.draftGlobalPoisList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}
}
