/*
 * Holds one day-tour group block for serialization: a title, a more-link, a total count and a list
 * of TourProductItemInfoModel entries, each field tagged with its wire index 0 to 3 and its server
 * type.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
*一日游组团相关信息
*/
public class TourProductInfoModel extends CtripBusinessBean implements Cloneable{


	/*标题*/
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String title = "";

	/*更多链接*/
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String moreUrl = "";

	/*总数*/
	@SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int totalCount = 0;

	/*一日游产品列表*/
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "TourProductItemInfo", type = SerializeType.List)
	public ArrayList<TourProductItemInfoModel> itemsList = new ArrayList<TourProductItemInfoModel>();



	@Override
	public TourProductInfoModel clone(){

		TourProductInfoModel o = null;
		try {
			o = (TourProductInfoModel)super.clone();
			// The list is reassigned from BusinessListUtil.cloneList, so the copy's list field
			// comes from that call rather than from super.clone().
			o.itemsList = BusinessListUtil.cloneList(itemsList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// If super.clone() throws, the stack trace is printed and null is returned, so callers
		// must handle a null copy.
		return o;
	}


	public TourProductInfoModel(){

		super();
		// TourProductItemInfoModel assigns the same service code.
		super.realServiceCode = "22013901";

	}

}
