/*
 * Describes one POI as ten serialized fields with indexes 0 to 9: its id, name, type, star rating,
 * district, cover image, coordinates and description. Decimal values such as the star rating and
 * the coordinates are held as formatted text rather than as numbers. clone returns a copy, or null
 * if copying throws.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictPoiItemModel extends CtripBusinessBean implements Cloneable{
	public DistrictPoiItemModel(){
		super.realServiceCode = "22009101";
	}
@SerializeField(format="",index=0,length=10,require=false,serverType="Int32",type=SerializeType.Default)
public int poiId=0; //POI的Id

@SerializeField(format="",index=1,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
public String poiName=""; //POI的名称

@SerializeField(format="",index=2,length=4,require=false,serverType="Int32",type=SerializeType.Default)
public int poiType=0; //POI的类型

/**
 * A Decimal held as text with the pattern #0.0: at least one digit before the point and exactly
 * one after, so a value of 4 reads as 4.0.
 */
@SerializeField(format="#0.0",index=3,length=8,require=false,serverType="Decimal",type=SerializeType.Decimal)
public String star=""; //POI的星级

@SerializeField(format="",index=4,length=10,require=false,serverType="Int32",type=SerializeType.Default)
public int districtId=0; //POI所在的目的地的Id

@SerializeField(format="",index=5,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
public String districtName=""; //POI所在的目的地的名称

@SerializeField(format="",index=6,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
public String coverImg=""; //封面图片

/**
 * The pattern #0.000000 keeps six decimal places within a declared length of 12. For example, 31.2
 * is written as 31.200000, which is 9 characters.
 */
@SerializeField(format="#0.000000",index=7,length=12,require=false,serverType="Decimal",type=SerializeType.Decimal)
public String latitude=""; //纬度

/**
 * Uses the same six-place text form as latitude. A three-digit longitude with a sign, such as
 * -121.473701, takes 11 of the 12 characters.
 */
@SerializeField(format="#0.000000",index=8,length=12,require=false,serverType="Decimal",type=SerializeType.Decimal)
public String longitude=""; //经度

@SerializeField(format="",index=9,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
public String poiDesc=""; //POI的描述

@Override
public DistrictPoiItemModel clone(){
	DistrictPoiItemModel model = null;
	try{
		// Strings and ints need no deeper copy than super.clone() gives. If it throws, the method
		// returns null.
		model = (DistrictPoiItemModel) super.clone();
	}catch (Exception e) {
		BusinessLogUtil.d("Exception", e);
	}
	return model;
	}
}
