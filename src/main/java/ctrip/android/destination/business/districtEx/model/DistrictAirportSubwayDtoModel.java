/*
 * Groups a direction label with a list of DistrictAirportSubwayItemModel rows, and shares its
 * service code with that row class. It follows the same layout as DistrictAirportBusDtoModel, with
 * clone reassigning the row list after the field copy.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictAirportSubwayDtoModel extends CtripBusinessBean implements Cloneable {
	
	@SerializeField(index = 0, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String direction 	=	 "";
	
	/**
	 * Starts as an empty ArrayList rather than null. The server type names the item
	 * DistrictAirportSubwayItem, without the Model suffix.
	 */
	@SerializeField(index = 1, format = "", length = 0, require = false, serverType = "DistrictAirportSubwayItem", type = SerializeType.List)
	public ArrayList<DistrictAirportSubwayItemModel> list  		= 	new ArrayList<DistrictAirportSubwayItemModel>();
	

    public DistrictAirportSubwayDtoModel(){
    	super.realServiceCode = "22012001";
	} 
    
    public DistrictAirportSubwayDtoModel clone() { 
    	DistrictAirportSubwayDtoModel result = null;
		try {
			result = (DistrictAirportSubwayDtoModel) super.clone();
			// Replaces the list carried over by super.clone with BusinessListUtil.cloneList of the
			// source list. It is skipped when super.clone throws, and null is returned in that
			// case.
			result.list = BusinessListUtil.cloneList(this.list); 
		} catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		} 
		return result;
	}
}
