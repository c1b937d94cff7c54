/*
 * Serializable bean for one city entry, with an id, a name and two local flags. It uses the same
 * service code as ScheduleGroupInfoModel, which holds these in citiesList.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 目的地和途径城市
 */
public class ScheduleCityInfoModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int cid = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String name = "";

	public boolean isSelected = false;
	public boolean isExcluded = false;

	public ScheduleCityInfoModel() {
		super.realServiceCode = "22017601";
	}

	@Override
	public ScheduleCityInfoModel clone() {

		ScheduleCityInfoModel result = null;

		try {
			result = (ScheduleCityInfoModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

}
