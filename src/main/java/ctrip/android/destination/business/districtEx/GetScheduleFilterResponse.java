/*
 * Response bean for schedule filters, returning district summaries and common tags as two lists
 * under the request's service code.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.CommonTagInfoModel;
import ctrip.android.destination.business.districtEx.model.DistrictSummaryInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class GetScheduleFilterResponse extends CtripBusinessBean implements Cloneable {


	/**
	 * Districts come at index 0 and tags at index 1. Both are optional and start as empty lists.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "DistrictSummaryInfo", type = SerializeType.List)
	public ArrayList<DistrictSummaryInfoModel> districtList = new ArrayList<>();

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "CommonTagInfo", type = SerializeType.List)
	public ArrayList<CommonTagInfoModel> tagList = new ArrayList<>();

	public GetScheduleFilterResponse() {
		super.realServiceCode = "22018301";
	}

	@Override
	public GetScheduleFilterResponse clone() {
		// If cloning throws, the trace is printed and null is returned.
		GetScheduleFilterResponse o = null;
		try {
			o = (GetScheduleFilterResponse) super.clone();
			// Both list fields are reassigned from BusinessListUtil.cloneList, so the clone holds
			// the lists it returns rather than the references super.clone() carried over.
			o.districtList = BusinessListUtil.cloneList(this.districtList);
			o.tagList = BusinessListUtil.cloneList(this.tagList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}
}
