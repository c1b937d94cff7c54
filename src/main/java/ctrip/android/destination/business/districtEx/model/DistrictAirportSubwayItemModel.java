/*
 * Holds one airport subway route with the same eight fields, indexes and types as
 * DistrictAirportBusItemModel: an Int32 routeId and seven Dynamic Strings with empty defaults. The
 * constructor uses the service code shared with DistrictAirportSubwayDtoModel, whose list holds
 * these rows. clone returns a copy or null.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictAirportSubwayItemModel extends CtripBusinessBean implements Cloneable {
	
	@SerializeField(index = 0, format = "", length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int routeId 	=	 0;
	
	@SerializeField(index = 1, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String routeName 	=	 "";
	
	@SerializeField(index = 2, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String openTime 	=	 "";
	
	@SerializeField(index = 3, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String intervalTime 	=	 "";
	
	@SerializeField(index = 4, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String routeContent 	=	 "";
	
	/**
	 * Price is plain text here, with no Decimal format, so it reaches callers exactly as the
	 * String it holds.
	 */
	@SerializeField(index = 5, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String price 	=	 "";
	
	@SerializeField(index = 6, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String station 	=	 "";
	
	@SerializeField(index = 7, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String telePhone 	=	 "";
	

    public DistrictAirportSubwayItemModel(){
    	super.realServiceCode = "22012001";
	} 
    
    /**
     * Reassigns no field after super.clone. A thrown Exception is logged through
     * BusinessLogUtil.d, and null comes back to the caller.
     */
    public DistrictAirportSubwayItemModel clone() { 
    	DistrictAirportSubwayItemModel result = null;
		try {
			result = (DistrictAirportSubwayItemModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		} 
		return result;
	}
}
