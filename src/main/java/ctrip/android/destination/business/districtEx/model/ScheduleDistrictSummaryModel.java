/*
 * Bean holding a district id and name at indexes 0 and 1, with defaults of 0 and an empty string.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class ScheduleDistrictSummaryModel extends CtripBusinessBean implements Cloneable{

	/**
	 * 目的地ID
	 */
	@SerializeField(format = "", index = 0, length = 10, require = false, type = SerializeType.Default, serverType= "Int32")
	public int districtId = 0;

	/** 目的地名称 */
	@SerializeField(format = "", index = 1, length = 0, require = false, type = SerializeType.Dynamic, serverType= "String")
	public String districtName = "";


	/**默认构造函数*/
	public ScheduleDistrictSummaryModel() {
		// This service code appears on no other model shown here.
		this.realServiceCode = "22017301";
	}

	@Override
	public ScheduleDistrictSummaryModel clone() {
		ScheduleDistrictSummaryModel cloneObject = null;
		try {
			cloneObject = (ScheduleDistrictSummaryModel)super.clone();
		}
		catch (Exception e) {
			// On failure clone returns null instead of rethrowing.
			e.printStackTrace();
		}
		return cloneObject;
	}
}
