/*
 * Describes one entry of a travel block's item list: a description, a link, a label count and an
 * image URL, all serialized as Strings at indexes 0 to 3, with a field-wise clone.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class XTravelItemInfoModel extends CtripBusinessBean implements
		Cloneable{
	@SerializeField(format="", index=0, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	public String desc;
	@SerializeField(format="", index=1, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	public String url;
	/**
	 * Serialized as a String even though it holds a count, so any numeric use needs parsing and
	 * must handle the empty default.
	 */
	@SerializeField(format="", index=2, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	public String labelXTravelCount;//标签XTravel个数
	@SerializeField(format="", index=3, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	public String imageUrl;
	
	public XTravelItemInfoModel(){
		super();
		desc = "";
		url = "";
		labelXTravelCount = "";//标签XTravel个数
		imageUrl = "";
		// Same service code as XTravelInfoModel, which holds these entries in its item list.
		realServiceCode = "22014101";
	}
	@Override
	public XTravelItemInfoModel clone() {
		XTravelItemInfoModel o = null;
		try {
			// Every field is a String, so the field-wise copy from super.clone needs no deeper
			// copying; on failure the trace is printed and null is returned.
			o = (XTravelItemInfoModel) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}
}
