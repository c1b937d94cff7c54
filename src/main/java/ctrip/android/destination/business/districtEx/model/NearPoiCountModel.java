/*
 * Serializable bean counting nearby resources by kind (hotels, sights, food, group deals,
 * shopping), plus a starting hotel price held as a String. The constructor sets realServiceCode,
 * and clone() copies the bean with super.clone() only.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class NearPoiCountModel extends CtripBusinessBean implements Cloneable {

	/**
	 * All counts default to 0, so an omitted count reads as none nearby.
	 */
	@SerializeField(index = 0, serverType = "Int32", type = SerializeType.Default, length = 10, require = false)
	public int hotelCount=0;//酒店数量
	@SerializeField(index = 1, serverType = "Int32", type = SerializeType.Default, length = 10, require = false)
	public int sightCount=0;//景点数量
	@SerializeField(index = 2, serverType = "Int32", type = SerializeType.Default, length = 10, require = false)
	public int restaurantCount=0;//美食数量
	@SerializeField(index = 3, serverType = "Int32", type = SerializeType.Default, length = 10, require = false)
	public int groupCount=0;//团购数量
	@SerializeField(index = 4, serverType = "Int32", type = SerializeType.Default, length = 10, require = false)
	public int shopCount=0;//购物数量
	/**
	 * With 0.## the price keeps at most two decimals and drops trailing zeros, so 299.00 appears
	 * as 299 and 299.90 as 299.9.
	 */
	@SerializeField(format = "0.##", index = 5, serverType = "Decimal", type = SerializeType.Decimal, length = 12, require = false)
	public String hotelPrice="";//酒店起价
public NearPoiCountModel(){
	super.realServiceCode = "22013501";
  
}
@Override
public NearPoiCountModel clone() {
	NearPoiCountModel ret  = null;
	try {
		ret = (NearPoiCountModel)super.clone();
	} catch (Exception e) {
		// Logged only; null goes back to the caller.
		BusinessLogUtil.d("Exception", e);
	}
	return ret;
}
}
