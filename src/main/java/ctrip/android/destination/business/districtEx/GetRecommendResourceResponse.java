/*
 * Response bean for recommended resources, returning a POI list and a flight list under the
 * request's service code.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.CommentPoiItemModel;
import ctrip.android.destination.business.districtEx.model.FlightModelModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class GetRecommendResourceResponse extends CtripBusinessBean implements Cloneable {


	/**
	 * The two lists are independent and optional: POIs at index 0 and flights at index 1. Both
	 * start empty rather than null.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "CommentPoiItem", type = SerializeType.List)
	public ArrayList<CommentPoiItemModel> poiList = new ArrayList<>();

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "FlightModel", type = SerializeType.List)
	public ArrayList<FlightModelModel> flightList = new ArrayList<>();

	public GetRecommendResourceResponse() {
		super.realServiceCode = "22017701";
	}

	@Override
	public GetRecommendResourceResponse clone() {
		// If cloning throws, the trace is printed and null is returned instead of a partial copy.
		GetRecommendResourceResponse o = null;
		try {
			o = (GetRecommendResourceResponse) super.clone();
			// Both lists are reassigned from BusinessListUtil.cloneList, so the clone holds the
			// lists it returns rather than the original references.
			o.poiList = BusinessListUtil.cloneList(this.poiList);
			o.flightList = BusinessListUtil.cloneList(this.flightList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}
}
