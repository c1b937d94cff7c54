/*
 * Response bean made of a payType integer, an isOverSea boolean, a content string, a list of
 * TicketDetailItemModel entries, then flag and extension, indexed 0 to 5. It carries the service
 * code string also set by DistrictTicketDetailSearchRequest. clone copies the bean shallowly and
 * then replaces the copy's list with the result of BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.TicketDetailItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictTicketDetailSearchResponse extends CtripBusinessBean implements Cloneable {

	/**
	 * payType is annotated with length = 4, while every other Int32 field in this package uses
	 * length = 10.
	 */
	@SerializeField(index = 0, serverType = "Int32",format = "",length = 4,require = false, type = SerializeType.Default) 
	public int payType = 0;
	
	@SerializeField(index = 1, serverType = "Boolean",format = "",length = 1,require = false, type = SerializeType.Default) 
	public boolean isOverSea = false;
	
	@SerializeField(index = 2, serverType = "String",format = "",length = 0,require = false, type = SerializeType.Dynamic) 
	public String content = "";
	
	@SerializeField(index = 3, serverType = "TicketDetailItem",format = "",length = 0,require = false, type = SerializeType.List) 
	public ArrayList<TicketDetailItemModel> ticketDetailList = new ArrayList<TicketDetailItemModel>();
	
	@SerializeField(index = 4, serverType = "Int32",format = "",length = 10,require = false, type = SerializeType.Default) 
	public int flag = 0;
	
	@SerializeField(index = 5, serverType = "String",format = "",length = 0,require = false, type = SerializeType.Dynamic) 
	public String extension = "";

	public DistrictTicketDetailSearchResponse() {
		super.realServiceCode = "22007101";
	}
	
	public DistrictTicketDetailSearchResponse clone() {
		DistrictTicketDetailSearchResponse object = null;
		try {
			object = (DistrictTicketDetailSearchResponse) super.clone();
			// Only ticketDetailList is re-copied; content and extension are immutable Strings, so
			// the copy and the original cannot affect each other through them.
			object.ticketDetailList = BusinessListUtil.cloneList(this.ticketDetailList);
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return object;
	}
}
