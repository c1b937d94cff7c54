/*
 * Request bean carrying one optional orderId string for the order flight list service; its
 * realServiceCode matches OrderFlightListResponse.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class OrderFlightListRequest extends CtripBusinessBean implements Cloneable{
	/*orderId*/
	@SerializeField(format="",index = 0,length = 0,require = false,serverType = "String",type = SerializeType.Dynamic)
	public String orderId = "";
	
	
	public OrderFlightListRequest(){
		super.realServiceCode = "22016501";
	}
	
	public OrderFlightListRequest clone(){
		OrderFlightListRequest classObj = null;
		try {
			// A shallow copy is enough because the only field is an immutable String; on failure
			// the exception is printed and null is returned.
			classObj = (OrderFlightListRequest) super.clone();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return classObj;
	}
	
}
