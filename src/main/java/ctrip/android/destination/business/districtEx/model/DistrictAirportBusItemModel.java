/*
 * Holds one airport bus route: numeric id, name, opening time, interval, route text, price,
 * station and phone. Every field except routeId is a Dynamic String, so the price here is free
 * text rather than a formatted Decimal. The field layout matches DistrictAirportSubwayItemModel.
 * The constructor uses the same service code as DistrictAirportBusDtoModel, which holds these rows
 * in its list.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictAirportBusItemModel extends CtripBusinessBean implements Cloneable {
	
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
	 * Unlike the Decimal price fields in other beans, this price has no format pattern and is kept
	 * exactly as a String.
	 */
	@SerializeField(index = 5, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String price 	=	 "";
	
	@SerializeField(index = 6, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String station 	=	 "";
	
	@SerializeField(index = 7, format = "", length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String telePhone 	=	 "";
	

    public DistrictAirportBusItemModel(){
    	super.realServiceCode = "22011901";
	} 
    
    /**
     * Shallow by construction: no field is reassigned after super.clone, and any Exception is
     * logged while null is returned.
     */
    public DistrictAirportBusItemModel clone() { 
    	DistrictAirportBusItemModel result = null;
		try {
			result = (DistrictAirportBusItemModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception",e);
		} 
		return result;
	}
}
