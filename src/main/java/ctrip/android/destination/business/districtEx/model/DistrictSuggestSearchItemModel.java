/*
 * Describes one suggestion from a search as nineteen serialized fields with indexes 0 to 18. An
 * int flag tells what kind of entry it is, and further fields carry names, ids, the country, the
 * comment state, a display colour and coordinates held as six-place decimal text. clone returns a
 * copy, or null if copying throws.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictSuggestSearchItemModel extends CtripBusinessBean implements Cloneable{
	public DistrictSuggestSearchItemModel(){
		super.realServiceCode = "22000201";
	}
@SerializeField(format="",index=0,length=10,require=false,serverType="Int32",type=SerializeType.Default)
public int districtId=0; //地区/景点/国家/酒店Id

@SerializeField(format="",index=1,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
public String districtName=""; //地区名称

@SerializeField(format="",index=2,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
public String name=""; //景点/国家/酒店名称

@SerializeField(format="",index=3,length=10,require=false,serverType="Int32",type=SerializeType.Default)
public int resourceId=0; //资源Id

@SerializeField(format="",index=4,length=4,require=false,serverType="Int32",type=SerializeType.Default)
public int resourceType=0; //资源类型

/**
 * flag declares length 10 while resourceType declares 4. Both default to 0, which the flag comment
 * lists as the history case.
 */
@SerializeField(format="",index=5,length=10,require=false,serverType="Int32",type=SerializeType.Default)
public int flag=0; //标记位：0历史(景点自动补全)，1地区，2景点，3国家，4酒店

@SerializeField(format="",index=6,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
public String extension=""; //扩展字段

/**
 * Boolean fields declare length 1 and default to false when absent.
 */
@SerializeField(format="",index=7,length=1,require=false,serverType="Boolean",type=SerializeType.Default)
public boolean isInChina=false; //是否在中国

@SerializeField(format="",index=8,length=1,require=false,serverType="Boolean",type=SerializeType.Default)
public boolean isCountry=false; //是否为国家，按照目的地返回逻辑，非国家即为大洲

@SerializeField(format="",index=9,length=10,require=false,serverType="Int32",type=SerializeType.Default)
public int countryId=0; //国家Id

@SerializeField(format="",index=10,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
public String countryName=""; //国家名称

@SerializeField(format="",index=11,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
public String coverImg=""; //封面图片

@SerializeField(format="",index=12,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
public String address=""; //地址

@SerializeField(format="",index=13,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
public String commentDesc=""; //点评状态描述

/**
 * Defaults to 0, the no-comment state in the listed codes 0 to 3.
 */
@SerializeField(format="",index=14,length=4,require=false,serverType="Int32",type=SerializeType.Default)
public int commentType=0; //点评状态，0没有点评，1有点评，2推荐别人，3点评别人的推荐

@SerializeField(format="",index=15,length=10,require=false,serverType="Int32",type=SerializeType.Default)
public int resourceCount=0; //目的地下资源的数量

/**
 * The colour is held as text in the form # plus six hex digits, 7 characters in all, as in
 * #AAAAAA.
 */
@SerializeField(format="",index=16,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
public String commentDescColor=""; //点评描述的颜色--#AAAAAA

/**
 * Uses the pattern #0.000000, so 31.2 is written as 31.200000. lontitude at index 18 uses the same
 * form.
 */
@SerializeField(format="#0.000000",index=17,length=12,require=false,serverType="Decimal",type=SerializeType.Decimal)
public String latitude=""; //纬度

@SerializeField(format="#0.000000",index=18,length=12,require=false,serverType="Decimal",type=SerializeType.Decimal)
public String lontitude=""; //经度

@Override
public DistrictSuggestSearchItemModel clone(){
	DistrictSuggestSearchItemModel model = null;
	try{
		// All nineteen fields are primitives or immutable Strings, so the shallow copy is
		// complete. If copying throws, null is returned.
		model = (DistrictSuggestSearchItemModel) super.clone();
	}catch (Exception e) {
		BusinessLogUtil.d("Exception", e);
	}
	return model;
	}
}
