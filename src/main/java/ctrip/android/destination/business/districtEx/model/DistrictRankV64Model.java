/*
 * Describes one ranking entry as fields 0 to 4: cover image, title, detail URL, intro text and a
 * POI total. Its constructor sets the same service code as DistrictPoiCountV64Model. clone returns
 * a copy, or null if copying throws.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictRankV64Model extends CtripBusinessBean implements Cloneable{
	public DistrictRankV64Model(){
		super.realServiceCode = "22013901";
	}
@SerializeField(format="",index=0,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
public String imgUrl=""; //封面（包括大图与中图）

@SerializeField(format="",index=1,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
public String title=""; //主题

@SerializeField(format="",index=2,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
public String redirectUrl=""; //详细页的URL

@SerializeField(format="",index=3,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
public String intro=""; //描述

/**
 * The only numeric field. It defaults to 0 when absent, while the four string fields default to
 * empty text.
 */
@SerializeField(format="",index=4,length=10,require=false,serverType="Int32",type=SerializeType.Default)
public int poiCount=0; //POI总数量

@Override
public DistrictRankV64Model clone(){
	DistrictRankV64Model model = null;
	try{
		// super.clone() shares nothing mutable here. If it throws, the exception is logged and
		// null is returned.
		model = (DistrictRankV64Model) super.clone();
	}catch (Exception e) {
		BusinessLogUtil.d("Exception", e);
	}
	return model;
	}
}
