/*
 * Response bean for service code 22019601 whose one field is a list of GetFeedBackContentInfoModel
 * items, tagged as a List of server type GetFeedBackContentInfo at index 0.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.GetFeedBackContentInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class GetFeedBackContentInfoResponse extends CtripBusinessBean implements Cloneable {
	/**
	 * Starts as an empty list rather than null.
	 */
	@SerializeField(
			format = "",
			index = 0,
			length = 0,
			require = false,
			serverType = "GetFeedBackContentInfo",
			type = SerializeType.List)
	public ArrayList<GetFeedBackContentInfoModel> contentsList = new ArrayList<GetFeedBackContentInfoModel>();

	public GetFeedBackContentInfoResponse() {
		super.realServiceCode = "22019601";
	}

	@Override
	public GetFeedBackContentInfoResponse clone() {
		GetFeedBackContentInfoResponse cloneObj = null;
		try {
			cloneObj = (GetFeedBackContentInfoResponse) super.clone();
			// Swaps the copy's list reference for the result of BusinessListUtil.cloneList. If
			// that call throws, the exception is printed and the copy is still returned, holding
			// the list reference that super.clone gave it.
			cloneObj.contentsList = BusinessListUtil.cloneList(this.contentsList);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cloneObj;
	}
}
