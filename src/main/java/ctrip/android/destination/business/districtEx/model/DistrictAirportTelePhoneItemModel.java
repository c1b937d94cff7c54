/*
 * Pairs a service title with a phone number, both Dynamic Strings that default to empty. The
 * constructor sets a fixed service code, and clone returns a copy or null.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictAirportTelePhoneItemModel extends CtripBusinessBean implements Cloneable {
	
	@SerializeField(index = 0, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String serviceTitle 	=	 "";
	
	@SerializeField(index = 1, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String telePhone 	=	 "";
	

    public DistrictAirportTelePhoneItemModel(){
    	super.realServiceCode = "22012301";
	} 
    
    /**
     * Returns null after logging if super.clone throws any Exception.
     */
    public DistrictAirportTelePhoneItemModel clone() { 
    	DistrictAirportTelePhoneItemModel result = null;
		try {
			result = (DistrictAirportTelePhoneItemModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		} 
		return result;
	}
}
