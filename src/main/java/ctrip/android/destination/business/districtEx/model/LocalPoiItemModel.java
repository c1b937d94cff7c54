/*
 * Serializable bean for one local point of interest: an id, a type, a name, an introduction, a
 * cover image, a price and a distance. Price and distance are numeric on the server side but are
 * held as Strings with format hints. The constructor sets the same realServiceCode as
 * LocalTourItemModel, and clone() is a plain super.clone().
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class LocalPoiItemModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, serverType = "Int32", type = SerializeType.Default, length = 10, require = false)
	public int poiId=0;//POIId
	@SerializeField(index = 1, serverType = "Int32", type = SerializeType.Default, length = 4, require = false)
	public int poiType=0;//POI类型（Long资源类型一致)
	@SerializeField(index = 2, serverType = "String", type = SerializeType.Dynamic, length = 0, require = false)
	public String poiName="";//生活POI名称
	@SerializeField(index = 3, serverType = "String", type = SerializeType.Dynamic, length = 0, require = false)
	public String introduce="";//介绍
	@SerializeField(index = 4, serverType = "String", type = SerializeType.Dynamic, length = 0, require = false)
	public String coverImageUrl="";//封面图
	/**
	 * Read as a DecimalFormat pattern, 0.## keeps at most two fraction digits and drops trailing
	 * zeros, so 100.50 shows as 100.5 and 100.00 as 100.
	 */
	@SerializeField(format = "0.##", index = 5, serverType = "Decimal", type = SerializeType.Decimal, length = 12, require = false)
	public String price="";//价格（单位 元）
	/**
	 * Declared as a Double with an empty format but kept as a String; code that needs the number
	 * must parse it and handle an empty value.
	 */
	@SerializeField(format = "", index = 6, serverType = "Double", type = SerializeType.Default, length = 12, require = false)
	public String distance="";//距离（单位米）
public LocalPoiItemModel(){
	// Shared with LocalTourItemModel.
	super.realServiceCode = "22008901";
  
}
@Override
public LocalPoiItemModel clone() {
	LocalPoiItemModel ret  = null;
	try {
		ret = (LocalPoiItemModel)super.clone();
	} catch (Exception e) {
		// The exception is only logged; the caller receives null.
		BusinessLogUtil.d("Exception", e);
	}
	return ret;
}
}
