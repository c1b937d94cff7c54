/*
 * Response bean for the order flight list service, holding the flight entries and a total count,
 * with a realServiceCode that matches OrderFlightListRequest. flightTotalCount is its own field,
 * so nothing here keeps it equal to flightInfoList.size().
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.FlightModelModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class OrderFlightListResponse extends CtripBusinessBean implements Cloneable{
	/*flightInfoList*/
	@SerializeField(format="",index = 0,length = 0,require = false,serverType = "FlightModel",type = SerializeType.List)
	public ArrayList<FlightModelModel> flightInfoList = new ArrayList<FlightModelModel>();
	
	/*flightTotalCount*/
	@SerializeField(format="",index = 1,length = 10,require = false,serverType = "Int32",type = SerializeType.Default)
	public int flightTotalCount = 0;
	
	
	public OrderFlightListResponse(){
		super.realServiceCode = "22016501";
	}
	
	public OrderFlightListResponse clone(){
		OrderFlightListResponse classObj = null;
		try {
			classObj = (OrderFlightListResponse) super.clone();
			// Replaces the list reference left by the shallow super.clone(), so the copy does not
			// share the original ArrayList; a failure in super.clone() yields null.
			classObj.flightInfoList = BusinessListUtil.cloneList(this.flightInfoList);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return classObj;
	}
	
}
