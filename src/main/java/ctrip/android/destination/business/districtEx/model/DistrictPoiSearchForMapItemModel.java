/*
 * Describes one POI found by a map search: its type code, name, two ids, score, price text,
 * coordinates and three boolean flags, tied to annotation indexes 0 to 10. It shares its service
 * code with DistrictPoiSearchForMapResultModel, which holds a list of these items. clone returns a
 * copy, or null if copying throws.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictPoiSearchForMapItemModel extends CtripBusinessBean implements Cloneable{
	public DistrictPoiSearchForMapItemModel(){
		super.realServiceCode = "22013601";
	}
/**
 * Defaults to 0 when absent, a value outside the codes 1 to 5.
 */
@SerializeField(format="",index=0,length=4,require=false,serverType="Int32",type=SerializeType.Default)
public int poiType=0; //poi类型，1景点、2美食、3酒店、4购物、5娱乐

@SerializeField(format="",index=1,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
public String name=""; //POI名称

@SerializeField(format="",index=2,length=10,require=false,serverType="Int32",type=SerializeType.Default)
public int globalPoiId=0; //全局PoiId

@SerializeField(format="",index=3,length=10,require=false,serverType="Int32",type=SerializeType.Default)
public int resourceId=0; //详细页POI的Id，新实体页：POIId/餐厅Id/酒店Id

/**
 * Held as text with one decimal place, so a score of 4 reads as 4.0.
 */
@SerializeField(format="#0.0",index=4,length=8,require=false,serverType="Decimal",type=SerializeType.Decimal)
public String commentScore=""; //点评分

@SerializeField(format="",index=5,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
public String showPrice=""; //示例“￥100”

/**
 * Six decimal places as text, so 31.2 becomes 31.200000. longitude at index 7 uses the same form.
 */
@SerializeField(format="#0.000000",index=6,length=12,require=false,serverType="Decimal",type=SerializeType.Decimal)
public String latitude=""; //纬度

@SerializeField(format="#0.000000",index=7,length=12,require=false,serverType="Decimal",type=SerializeType.Decimal)
public String longitude=""; //经度

/**
 * The three booleans at indexes 8 to 10 all default to false. isOverseas and isInChina are
 * separate fields, and the bean does not derive one from the other.
 */
@SerializeField(format="",index=8,length=1,require=false,serverType="Boolean",type=SerializeType.Default)
public boolean hasCollection=false; //是否已经收藏过

@SerializeField(format="",index=9,length=1,require=false,serverType="Boolean",type=SerializeType.Default)
public boolean isOverseas=false; //是否是海外

@SerializeField(format="",index=10,length=1,require=false,serverType="Boolean",type=SerializeType.Default)
public boolean isInChina=false; //是否在中国

@Override
public DistrictPoiSearchForMapItemModel clone(){
	DistrictPoiSearchForMapItemModel model = null;
	try{
		// Every field is a primitive or an immutable String, so the shallow copy is complete. If
		// copying fails, null is returned.
		model = (DistrictPoiSearchForMapItemModel) super.clone();
	}catch (Exception e) {
		BusinessLogUtil.d("Exception", e);
	}
	return model;
	}
}
