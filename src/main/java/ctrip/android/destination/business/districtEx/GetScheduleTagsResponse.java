/*
 * Response bean returning schedule tags under the same service code as GetScheduleTagsRequest.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.CommonTagInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class GetScheduleTagsResponse extends CtripBusinessBean implements Cloneable {


	/**
	 * The tag list is the only field, at index 0. It is optional and starts empty.
	 */
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "CommonTagInfo", type = SerializeType.List)
	public ArrayList<CommonTagInfoModel> tagList = new ArrayList<>();

	public GetScheduleTagsResponse() {
		super.realServiceCode = "22018201";
	}

	@Override
	public GetScheduleTagsResponse clone() {
		GetScheduleTagsResponse o = null;
		try {
			o = (GetScheduleTagsResponse) super.clone();
			// The list is reassigned from BusinessListUtil.cloneList rather than shared by
			// reference through super.clone().
			o.tagList = BusinessListUtil.cloneList(this.tagList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}
}
