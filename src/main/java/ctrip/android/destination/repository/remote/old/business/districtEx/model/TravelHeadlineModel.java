/*
 * Holds a title, a url and a list of BaseStringModel items as a CtripBusinessBean whose fields
 * carry SerializeField metadata ordered by index 0 to 2. clone() copies the bean and then sets
 * itemsList on the copy to the result of BusinessListUtil.cloneList, rather than keeping the field
 * value that super.clone() produced.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class TravelHeadlineModel extends CtripBusinessBean implements Cloneable {
	@SerializeField(type = SerializeType.Dynamic, index = 0, require = false, serverType = "String") 
	public String title = ""; 
	@SerializeField(type = SerializeType.Dynamic, index = 1, require = false, serverType = "String") 
	public String url = ""; 
	@SerializeField(type = SerializeType.List, index = 2, require = false, serverType = "BaseString") 
	public ArrayList<BaseStringModel> itemsList = new ArrayList<BaseStringModel>(); 

	{
		// This is the same realServiceCode value set by TravelInfoV64Model,
		// TravelingHeadlineInfoModel, WeChatInfoModel and WeatherDataModel.
		realServiceCode = "22014101";
	}

	@Override
	public TravelHeadlineModel clone() {
		// Starts as null, so if super.clone() throws, the catch prints the trace and the method
		// returns null; callers must allow for a null copy.
		TravelHeadlineModel copy = null;
		try {
			copy = (TravelHeadlineModel) super.clone();
            copy.itemsList = BusinessListUtil.cloneList(this.itemsList); 
		} catch (Exception e) {
			e.printStackTrace();
		}
		return copy;
	}
}
