/*
 * Response bean for service code 22020301 holding a list of NewPocketBookTagInfoModel, an Int32
 * totalSize and four Strings, tagged at indexes 0 to 5. Its clone gives the copy a list from
 * BusinessListUtil.cloneList and leaves every other field as super.clone set it.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.NewPocketBookTagInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class GetNewPocketBookTagResponse extends CtripBusinessBean implements Cloneable {
	@SerializeField(
			format = "",
			index = 0,
			length = 0,
			require = false,
			serverType = "PocketBookNewTagInfo",
			type = SerializeType.List)
	public ArrayList<NewPocketBookTagInfoModel> pocketBookNewTagDtoList = new ArrayList<NewPocketBookTagInfoModel>();
	/**
	 * totalSize is a field of its own; nothing here ties it to pocketBookNewTagDtoList.size(), so
	 * the two values can differ.
	 */
	@SerializeField(
			format = "",
			index = 1,
			length = 10,
			require = false,
			serverType = "Int32",
			type = SerializeType.Default)
	public int totalSize = 0;
	/**
	 * The four String fields start empty, not null.
	 */
	@SerializeField(
			format = "",
			index = 2,
			length = 0,
			require = false,
			serverType = "String",
			type = SerializeType.Dynamic)
	public String downloadUrl = "";
	@SerializeField(
			format = "",
			index = 3,
			length = 0,
			require = false,
			serverType = "String",
			type = SerializeType.Dynamic)
	public String districtName = "";
	@SerializeField(
			format = "",
			index = 4,
			length = 0,
			require = false,
			serverType = "String",
			type = SerializeType.Dynamic)
	public String shareImageUrl = "";
	@SerializeField(
			format = "",
			index = 5,
			length = 0,
			require = false,
			serverType = "String",
			type = SerializeType.Dynamic)
	public String pocketBookName = "";

	public GetNewPocketBookTagResponse() {
		super.realServiceCode = "22020301";
	}

	@Override
	public GetNewPocketBookTagResponse clone() {
		GetNewPocketBookTagResponse cloneObj = null;
		try {
			cloneObj = (GetNewPocketBookTagResponse) super.clone();
			// If this call throws, the caught exception is printed and the copy is still returned
			// with the list reference that super.clone left in it; only a throw from super.clone
			// yields null.
			cloneObj.pocketBookNewTagDtoList = BusinessListUtil.cloneList(this.pocketBookNewTagDtoList);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return cloneObj;
	}
}
