/*
 * Holds one taxi entry for an airport as three Dynamic Strings: a district name, a price
 * description and a distance description, each defaulting to an empty string. The constructor sets
 * a fixed service code, and clone returns a copy or null.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictAirportTaxiItemModel extends CtripBusinessBean implements Cloneable {
	
	@SerializeField(index = 0, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String districtName 	=	 "";
	
	/**
	 * Both the price and the distance are descriptions in String form, not numeric fields, so no
	 * format pattern applies.
	 */
	@SerializeField(index = 1, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String pirceDesc 	=	 "";
	
	@SerializeField(index = 2, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String distanceDesc 	=	 "";
	

    public DistrictAirportTaxiItemModel(){
    	super.realServiceCode = "22012101";
	} 
    
    /**
     * When super.clone fails, the exception is logged and null is returned instead of being
     * thrown.
     */
    public DistrictAirportTaxiItemModel clone() { 
    	DistrictAirportTaxiItemModel result = null;
		try {
			result = (DistrictAirportTaxiItemModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		} 
		return result;
	}
}
