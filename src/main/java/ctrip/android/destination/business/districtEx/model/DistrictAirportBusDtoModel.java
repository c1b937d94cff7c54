/*
 * Groups a direction label with a list of DistrictAirportBusItemModel rows. Both the group and its
 * rows are built with the same service code. Unlike the single-item beans, clone also reassigns
 * the row list after the field copy.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictAirportBusDtoModel extends CtripBusinessBean implements Cloneable {
	
	@SerializeField(index = 0, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String direction 	=	 "";
	
	/**
	 * Defaults to an empty ArrayList, so callers can iterate without a null check. The server type
	 * names the item as DistrictAirportBusItem, without the Model suffix.
	 */
	@SerializeField(index = 1, format = "", length = 0, require = false, serverType = "DistrictAirportBusItem", type = SerializeType.List)
	public ArrayList<DistrictAirportBusItemModel> list  		= 	new ArrayList<DistrictAirportBusItemModel>();
	

    public DistrictAirportBusDtoModel(){
    	super.realServiceCode = "22011901";
	} 
    
    public DistrictAirportBusDtoModel clone() { 
    	DistrictAirportBusDtoModel result = null;
		try {
			result = (DistrictAirportBusDtoModel) super.clone();
			// Overwrites the list that super.clone carried over with the result of
			// BusinessListUtil.cloneList on the source list. This step runs only if super.clone
			// succeeded.
			result.list = BusinessListUtil.cloneList(this.list); 
		} catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		} 
		return result;
	}
}
