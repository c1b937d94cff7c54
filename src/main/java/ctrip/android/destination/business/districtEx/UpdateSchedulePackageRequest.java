/*
 * Request bean for updating a schedule package: a package id, a note, a guid string and a list of
 * SchedulePoiSummaryModel entries, at wire indexes 0 to 3. The list is declared SerializeType.List
 * with server type SchedulePoiSummary, so each entry maps to one model. clone takes a shallow copy
 * and then reassigns the POI list.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.SchedulePoiSummaryModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class UpdateSchedulePackageRequest extends CtripBusinessBean implements Cloneable {

	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int packageId = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String note = "";

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String guid = "";

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "SchedulePoiSummary", type = SerializeType.List)
	public ArrayList<SchedulePoiSummaryModel> poiList = new ArrayList<>();

	public UpdateSchedulePackageRequest() {
		this.realServiceCode = "22017601";
	}

	@Override
	public UpdateSchedulePackageRequest clone() {
		UpdateSchedulePackageRequest cloneObject = null;
		try {
			cloneObject = (UpdateSchedulePackageRequest) super.clone();
			// Without this reassignment the copy and the original would hold one list object, so
			// reordering or removing POIs in one would change the other before it is sent.
			cloneObject.poiList = BusinessListUtil.cloneList(poiList);
			return cloneObject;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cloneObject;
	}

}
