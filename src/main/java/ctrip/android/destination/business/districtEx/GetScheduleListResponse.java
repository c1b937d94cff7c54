/*
 * Response bean returning one page of schedule packages, answering GetScheduleListRequest under
 * the same service code.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.SchedulePackageInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class GetScheduleListResponse extends CtripBusinessBean implements Cloneable {


	/**
	 * The package list is the only field, at index 0. It is optional and starts empty rather than
	 * null.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "SchedulePackageInfo", type = SerializeType.List)
	public ArrayList<SchedulePackageInfoModel> packageList = new ArrayList<>();

	public GetScheduleListResponse() {
		super.realServiceCode = "22018401";
	}

	@Override
	public GetScheduleListResponse clone() {
		GetScheduleListResponse o = null;
		try {
			o = (GetScheduleListResponse) super.clone();
			// The list is reassigned from BusinessListUtil.cloneList instead of keeping the
			// reference copied by super.clone().
			o.packageList = BusinessListUtil.cloneList(this.packageList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}
}
