/*
 * Response bean for service code 22019701 with a title string at index 0, a list of
 * AccountBasicInfoModel at index 1 and a tip string at index 2. In clone, only the list is given
 * its own replacement reference.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.AccountBasicInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class GetGsFeedBackInfoResponse extends CtripBusinessBean implements Cloneable {
	@SerializeField(
			format = "",
			index = 0,
			length = 0,
			require = false,
			serverType = "String",
			type = SerializeType.Dynamic)
	public String feedBackTitle = "";
	/**
	 * The list starts empty and both strings start empty, so none of the three fields is null on a
	 * new instance.
	 */
	@SerializeField(
			format = "",
			index = 1,
			length = 0,
			require = false,
			serverType = "AccountBasicInfo",
			type = SerializeType.List)
	public ArrayList<AccountBasicInfoModel> feedBackMaintainEditorsList = new ArrayList<AccountBasicInfoModel>();
	@SerializeField(
			format = "",
			index = 2,
			length = 0,
			require = false,
			serverType = "String",
			type = SerializeType.Dynamic)
	public String feedBackTip = "";

	public GetGsFeedBackInfoResponse() {
		super.realServiceCode = "22019701";
	}

	@Override
	public GetGsFeedBackInfoResponse clone() {
		GetGsFeedBackInfoResponse cloneObj = null;
		try {
			cloneObj = (GetGsFeedBackInfoResponse) super.clone();
			// If cloneList throws, the exception is printed and the partly built copy is returned
			// with the list reference from super.clone.
			cloneObj.feedBackMaintainEditorsList = BusinessListUtil.cloneList(this.feedBackMaintainEditorsList);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cloneObj;
	}
}
