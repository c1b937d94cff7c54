/*
 * Describes one picture as four serialized fields with indexes 0 to 3: an int id that defaults to
 * 0, and three Dynamic string fields that default to empty text. clone returns a copy, or null if
 * copying throws.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictPictrueItemModel extends CtripBusinessBean implements Cloneable{
	public DistrictPictrueItemModel(){
		super.realServiceCode = "22008701";
	}
@SerializeField(format="",index=0,length=10,require=false,serverType="Int32",type=SerializeType.Default)
public int pictureId=0; //图片的Id

/**
 * String fields declare length 0 with SerializeType.Dynamic, while the int id declares a fixed
 * length of 10.
 */
@SerializeField(format="",index=1,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
public String pictrueUrl=""; //图片的Url

@SerializeField(format="",index=2,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
public String tinyPictrueUrl=""; //缩略图的Url

@SerializeField(format="",index=3,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
public String pictrueDesc=""; //图片的描述

@Override
public DistrictPictrueItemModel clone(){
	DistrictPictrueItemModel model = null;
	try{
		// The copy shares nothing mutable, since every field is an int or a String. If copying
		// fails, null is returned.
		model = (DistrictPictrueItemModel) super.clone();
	}catch (Exception e) {
		BusinessLogUtil.d("Exception", e);
	}
	return model;
	}
}
