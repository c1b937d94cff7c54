/*
 * Serializable bean for one must-play POI: an id, a name, a type, a picture URL, an introduction,
 * coordinates and ticket and weekend flags, at indexes 0 to 8. The coordinates are Decimals on the
 * server, held as six-decimal Strings. The constructor sets realServiceCode, and clone() returns a
 * super.clone() copy.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class MustPlayItemModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, serverType = "Int32", type = SerializeType.Default, length = 10, require = false)
	public int poiId=0;//POIId
	@SerializeField(index = 1, serverType = "String", type = SerializeType.Dynamic, length = 0, require = false)
	public String poiName="";//生活POI名称
	@SerializeField(index = 2, serverType = "Int32", type = SerializeType.Default, length = 4, require = false)
	public int poiType=0;//POI类型（Long资源类型一致)
	@SerializeField(index = 3, serverType = "String", type = SerializeType.Dynamic, length = 0, require = false)
	public String picUrl="";//封面图
	@SerializeField(index = 4, serverType = "String", type = SerializeType.Dynamic, length = 0, require = false)
	public String intro="";//简介
	/**
	 * The #0.000000 pattern pads to six decimals, so a latitude of 22.5 is written as 22.500000
	 * and 0.1 as 0.100000.
	 */
	@SerializeField(format = "#0.000000", index = 5, serverType = "Decimal", type = SerializeType.Decimal, length = 12, require = false)
	public String latitude="";//纬度（海外坐标系）
	@SerializeField(format = "#0.000000", index = 6, serverType = "Decimal", type = SerializeType.Decimal, length = 12, require = false)
	public String longitude="";//经度（海外坐标系）
	/**
	 * Both flags default to false when the server leaves them out.
	 */
	@SerializeField(index = 7, serverType = "Boolean", type = SerializeType.Default, length = 1, require = false)
	public boolean hasTicket=false;//是否有门票
	@SerializeField(index = 8, serverType = "Boolean", type = SerializeType.Default, length = 1, require = false)
	public boolean hasWeekend=false;//是否有周末
public MustPlayItemModel(){
	// Set on each construction.
	super.realServiceCode = "22011401";
  
}
@Override
public MustPlayItemModel clone() {
	MustPlayItemModel ret  = null;
	try {
		ret = (MustPlayItemModel)super.clone();
	} catch (Exception e) {
		// The exception is logged and null is returned.
		BusinessLogUtil.d("Exception", e);
	}
	return ret;
}
}
