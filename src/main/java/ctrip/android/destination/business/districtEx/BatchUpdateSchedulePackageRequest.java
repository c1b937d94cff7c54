/*
 * Request bean that sends a list of schedule packages for a batch update. It shares its service
 * code with BatchUpdateSchedulePackageResponse.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.SchedulePackageInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class BatchUpdateSchedulePackageRequest extends CtripBusinessBean implements Cloneable {


	/**
	 * Declared as an optional list of SchedulePackageInfo at serialization index 0. It starts as
	 * an empty list rather than null.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "SchedulePackageInfo", type = SerializeType.List)
	public ArrayList<SchedulePackageInfoModel> packageList = new ArrayList<>();

	public BatchUpdateSchedulePackageRequest() {
		super.realServiceCode = "22018501";
	}

	@Override
	public BatchUpdateSchedulePackageRequest clone() {
		// The variable stays null if cloning throws, so callers can get null back.
		BatchUpdateSchedulePackageRequest o = null;
		try {
			o = (BatchUpdateSchedulePackageRequest) super.clone();
			// The list field is reassigned from BusinessListUtil.cloneList instead of keeping the
			// reference that super.clone() carried over.
			o.packageList = BusinessListUtil.cloneList(this.packageList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}
}
