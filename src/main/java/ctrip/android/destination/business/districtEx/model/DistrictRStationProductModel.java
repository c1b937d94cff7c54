/*
 * Describes one product offer: a title, price text, link and an int type code, tied to annotation
 * indexes 0 to 3. clone returns a copy, or null if copying throws.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictRStationProductModel extends CtripBusinessBean implements Cloneable{
	public DistrictRStationProductModel(){
		super.realServiceCode = "22013401";
	}
@SerializeField(format="",index=0,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
public String title=""; //产品标题

/**
 * The price is held as display text rather than a number, so any arithmetic on it needs parsing
 * first.
 */
@SerializeField(format="",index=1,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
public String price=""; //价格，示例“￥100起”

@SerializeField(format="",index=2,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
public String linkUrl=""; //链接地址

/**
 * The default 0 lies outside the listed codes 1 to 4, so an absent value matches none of the
 * listed product types.
 */
@SerializeField(format="",index=3,length=4,require=false,serverType="Int32",type=SerializeType.Default)
public int type=0; //产品类型，1五折盲订、2电子券、3五折抢购、4旅游卡

@Override
public DistrictRStationProductModel clone(){
	DistrictRStationProductModel model = null;
	try{
		// Every field is a String or an int, so super.clone() gives a full copy. If it throws,
		// null is returned.
		model = (DistrictRStationProductModel) super.clone();
	}catch (Exception e) {
		BusinessLogUtil.d("Exception", e);
	}
	return model;
	}
}
