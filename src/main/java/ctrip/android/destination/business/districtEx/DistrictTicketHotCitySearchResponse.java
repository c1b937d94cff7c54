/*
 * Response bean carrying a list of hot cities and a list of play themes, plus flag and extension
 * values. playThemeList is declared last with index 3, after extension, so declaration order and
 * index order still agree even though the two lists are not adjacent. The constructor sets the
 * service code string also used by DistrictTicketHotCitySearchRequest. clone shallow-copies the
 * bean, then replaces each list with a BusinessListUtil.cloneList result.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.DistrictTicketHotCityModel;
import ctrip.android.destination.business.districtEx.model.PlayThemeItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictTicketHotCitySearchResponse extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, serverType = "DistrictTicketHotCity",format = "",length = 0,require = false, type = SerializeType.List) 
	public ArrayList<DistrictTicketHotCityModel> hotCityList = new ArrayList<DistrictTicketHotCityModel>();
	
	@SerializeField(index = 1, serverType = "Int32",format = "",length = 10,require = false, type = SerializeType.Default) 
	public int flag = 0;
	
	@SerializeField(index = 2, serverType = "String",format = "",length = 0,require = false, type = SerializeType.Dynamic) 
	public String extension = "";
	
	@SerializeField(index = 3, serverType = "PlayThemeItem",format = "",length = 0,require = false, type = SerializeType.List) 
	public ArrayList<PlayThemeItemModel> playThemeList = new ArrayList<PlayThemeItemModel>();

	public DistrictTicketHotCitySearchResponse() {
		super.realServiceCode = "22007001";
	}
	
	public DistrictTicketHotCitySearchResponse clone() {
		DistrictTicketHotCitySearchResponse object = null;
		try {
			object = (DistrictTicketHotCitySearchResponse) super.clone();
			object.hotCityList = BusinessListUtil.cloneList(this.hotCityList);
			// If this second cloneList call throws, the returned copy already has a copied
			// hotCityList but still refers to the original playThemeList.
			object.playThemeList = BusinessListUtil.cloneList(this.playThemeList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return object;
	}
}
