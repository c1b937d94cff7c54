/*
 * Serializable bean describing one location entry: POI identity and type, a linked resource id, a
 * local-guide flag, coordinates, district and city data, a node id, a relation status, an address,
 * and oversea and ticket flags, at indexes 0 to 14. The coordinates are numeric on the server but
 * are held as fixed-precision Strings. The constructor sets realServiceCode to the same value
 * MediaItemModel uses. clone() needs only super.clone(), because every field is a primitive or an
 * immutable String.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class LocationItemModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, serverType = "Int32", type = SerializeType.Default, length = 10, require = false)
	public int poiId=0;//POIId
	@SerializeField(index = 1, serverType = "String", type = SerializeType.Dynamic, length = 0, require = false)
	public String poiName="";//POI名称
	@SerializeField(index = 2, serverType = "Int32", type = SerializeType.Default, length = 4, require = false)
	public int poiType=0;//POI类类型（Long资源类型一致）
	/**
	 * A String, unlike the int poiId, so compare it as text, not as a number.
	 */
	@SerializeField(index = 3, serverType = "String", type = SerializeType.Dynamic, length = 0, require = false)
	public String resourceId="";//所关联的景点资源id
	@SerializeField(index = 4, serverType = "Boolean", type = SerializeType.Default, length = 1, require = false)
	public boolean isLocal=false;//是否是当地向导发布POI
	/**
	 * The #0.000000 pattern always gives six decimals and at least one integer digit, so 31.2 is
	 * written as 31.200000.
	 */
	@SerializeField(format = "#0.000000", index = 5, serverType = "Decimal", type = SerializeType.Decimal, length = 12, require = false)
	public String latitude="";//纬度（海外坐标系）
	@SerializeField(format = "#0.000000", index = 6, serverType = "Decimal", type = SerializeType.Decimal, length = 12, require = false)
	public String longitude="";//经度（海外坐标系）
	@SerializeField(index = 7, serverType = "Int32", type = SerializeType.Default, length = 10, require = false)
	public int districtId=0;//目的地id
	@SerializeField(index = 8, serverType = "String", type = SerializeType.Dynamic, length = 0, require = false)
	public String districtName="";//目的地名称
	@SerializeField(index = 9, serverType = "Int32", type = SerializeType.Default, length = 10, require = false)
	public int poiNodeId=0;//当前PoiNode id
	/**
	 * Defaults to 0, the first of the listed states.
	 */
	@SerializeField(index = 10, serverType = "Int32", type = SerializeType.Default, length = 4, require = false)
	public int relatedStatus=0;//是否是可以关联状态 0 无需关联 1 可关联 2 已关联
	@SerializeField(index = 11, serverType = "String", type = SerializeType.Dynamic, length = 0, require = false)
	public String address="";//景点地址
	@SerializeField(index = 12, serverType = "Int32", type = SerializeType.Default, length = 10, require = false)
	public int cityId=0;//区域ID
	/**
	 * Every boolean here defaults to false when the server omits it.
	 */
	@SerializeField(index = 13, serverType = "Boolean", type = SerializeType.Default, length = 1, require = false)
	public boolean isOversea=false;//是否海外
	@SerializeField(index = 14, serverType = "Boolean", type = SerializeType.Default, length = 1, require = false)
	public boolean hasTicket=false;//是否有门票
	
public LocationItemModel(){
	// Same code as MediaItemModel.
	super.realServiceCode = "22003901";
  
}
@Override
public LocationItemModel clone() {
	LocationItemModel ret  = null;
	try {
		ret = (LocationItemModel)super.clone();
	} catch (Exception e) {
		// The error is logged and the caller receives null.
		BusinessLogUtil.d("Exception", e);
	}
	return ret;
}
}
