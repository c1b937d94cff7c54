/*
 * Carries a destination picture-feature block made of a title, a jump url and a list of
 * BaseStringModel items; clone reassigns the list field.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.BaseStringModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
*目的地画报
*/
public class TravelHeadlineModel extends CtripBusinessBean implements Cloneable{


	/*标题*/
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String title = "";

	/*页面跳转链接*/
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String url = "";

	/*各个图片*/
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "BaseString", type = SerializeType.List)
	public ArrayList<BaseStringModel> itemsList = new ArrayList<BaseStringModel>();




	@Override
	public TravelHeadlineModel clone(){

		TravelHeadlineModel o = null;
		try {
			o = (TravelHeadlineModel)super.clone();
			// The list is reassigned from BusinessListUtil.cloneList after super.clone(). If
			// either step throws, the stack trace is printed.
			o.itemsList = BusinessListUtil.cloneList(itemsList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// This is null when super.clone() failed. Otherwise it is the copy, even if the list
		// reassignment threw.
		return o;
	}


	public TravelHeadlineModel(){

		super();
		// The service code here differs from the one used by the tour models.
		super.realServiceCode = "22014101";

	}

}
