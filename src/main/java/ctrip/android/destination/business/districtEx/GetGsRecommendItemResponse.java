/*
 * Response bean for service code 22020201 holding one list of GsRecommendItemModel, tagged at
 * index 0 with server type GsRecommendItem and starting empty.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.GsRecommendItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class GetGsRecommendItemResponse extends CtripBusinessBean implements Cloneable {
	@SerializeField(
			format = "",
			index = 0,
			length = 0,
			require = false,
			serverType = "GsRecommendItem",
			type = SerializeType.List)
	public ArrayList<GsRecommendItemModel> gsRecommendItemsList = new ArrayList<GsRecommendItemModel>();

	public GetGsRecommendItemResponse() {
		super.realServiceCode = "22020201";
	}

	@Override
	public GetGsRecommendItemResponse clone() {
		GetGsRecommendItemResponse cloneObj = null;
		try {
			cloneObj = (GetGsRecommendItemResponse) super.clone();
			// The copy's list is swapped for the result of BusinessListUtil.cloneList. A throw
			// here is printed and the copy is returned with the list from super.clone, while a
			// throw from super.clone gives null.
			cloneObj.gsRecommendItemsList = BusinessListUtil.cloneList(this.gsRecommendItemsList);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cloneObj;
	}
}
