/*
 * Holds one airline entry for an airport: code, name, counter name and phone number. All four
 * fields are Dynamic Strings with length 0 and an empty default, so none starts as null. The
 * constructor sets a fixed service code, and clone returns a copy or null.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictAirportAirlineItemModel extends CtripBusinessBean implements Cloneable {
	
	@SerializeField(index = 0, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String airLineCode 	=	 "";
	
	@SerializeField(index = 1, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String airlineName 	=	 "";
	
	@SerializeField(index = 2, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String counterName 	=	 "";
	
	@SerializeField(index = 3, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String telePhone 	=	 "";
	

    public DistrictAirportAirlineItemModel(){
    	super.realServiceCode = "22012201";
	} 
    
    /**
     * Returns null instead of propagating the error when super.clone throws; the exception is only
     * logged.
     */
    public DistrictAirportAirlineItemModel clone() { 
    	DistrictAirportAirlineItemModel result = null;
		try {
			result = (DistrictAirportAirlineItemModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		} 
		return result;
	}
}
