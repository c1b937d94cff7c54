/*
 * Holds one travel block sent by the server: a link, a title, an image, icon settings, a count and
 * a list of item entries. Each SerializeField annotation maps a field to its position and server
 * type. The constructor gives every field an empty value and sets the service code. clone copies
 * the bean and swaps in a cloned item list.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class XTravelInfoModel extends CtripBusinessBean implements
		Cloneable{
	@SerializeField(format="", index=0, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	public String url;
	/**
	 * Serialized at index 1 as a list of XTravelItemInfo entries; the constructor starts it as an
	 * empty list rather than null.
	 */
	@SerializeField(format="", index=1, length=0, require=false, serverType="XTravelItemInfo", type=SerializeType.List)
	public ArrayList<XTravelItemInfoModel> itemsList;
	@SerializeField(format="", index=2, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	public String imageUrl;
	@SerializeField(format="", index=3, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	public String title;
	@SerializeField(format="", index=4, require=false, type=SerializeType.Default, length = 10, serverType = "Int32")
	public int count;
	@SerializeField(format="", index=5, require=false, type=SerializeType.Default, length = 10, serverType = "Int32")
	public int iconType;
	@SerializeField(format="", index=6, length=0, require=false, serverType="String", type=SerializeType.Dynamic)
	public String iconUrl;
	
	

	public XTravelInfoModel(){
		super();
		url = "";
		itemsList = new ArrayList<XTravelItemInfoModel>();
		imageUrl = "";
		title = "";
		count = 0;
		iconType = 0;
		iconUrl = "";
		// Service code carried by the bean and read back through getRealServiceCode when the bean
		// is sent as a request.
		realServiceCode = "22014101";
	}

	@Override
	public XTravelInfoModel clone() {
		// Starts as null, so if cloning fails the method returns null instead of throwing; callers
		// must check.
		XTravelInfoModel o = null;
		try {
			o = (XTravelInfoModel) super.clone();
			// Replaces the list reference taken over from the field-wise super.clone, so the copy
			// does not hold the original's list object.
			o.itemsList = (ArrayList<XTravelItemInfoModel>) BusinessListUtil.cloneList(itemsList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}
	
}
