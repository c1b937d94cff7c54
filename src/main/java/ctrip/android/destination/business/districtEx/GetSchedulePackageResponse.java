/*
 * Response bean describing one schedule package under the same service code as
 * GetSchedulePackageRequest. It holds the package id, a share URL, a note, the POI details and the
 * district summaries.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.ScheduleDistrictSummaryModel;
import ctrip.android.destination.business.districtEx.model.SchedulePoiDetailModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class GetSchedulePackageResponse extends CtripBusinessBean implements Cloneable {


	/**
	 * The scalar fields take indexes 0 to 2 and the two lists take 3 and 4. The strings default to
	 * empty and the lists start empty, not null.
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int packageId = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String shareUrl = "";

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String note = "";

	/**
	 * POI details and district summaries are separate optional lists.
	 */
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "SchedulePoiDetail", type = SerializeType.List)
	public ArrayList<SchedulePoiDetailModel> poiList = new ArrayList<>();

	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "ScheduleDistrictSummary", type = SerializeType.List)
	public ArrayList<ScheduleDistrictSummaryModel> districtList = new ArrayList<>();

	public GetSchedulePackageResponse() {
		super.realServiceCode = "22017301";
	}

	@Override
	public GetSchedulePackageResponse clone() {
		// If cloning throws, the trace is printed and null is returned.
		GetSchedulePackageResponse o = null;
		try {
			o = (GetSchedulePackageResponse) super.clone();
			// Both list fields are reassigned from BusinessListUtil.cloneList. The int and the two
			// strings stay as super.clone() produced them.
			o.poiList = BusinessListUtil.cloneList(this.poiList);
			o.districtList = BusinessListUtil.cloneList(this.districtList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}
}
