/*
 * Describes one message in a user's message list: its id, sender, read flag, publish time and
 * title, tied to annotation indexes 0 to 4. clone returns a copy, or null if copying throws.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictMyLetterItemModel extends CtripBusinessBean implements Cloneable{
	public DistrictMyLetterItemModel(){
		super.realServiceCode = "22005501";
	}
@SerializeField(format="",index=0,length=10,require=false,serverType="Int32",type=SerializeType.Default)
public int letterId=0; //消息 id

@SerializeField(format="",index=1,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
public String letterUser=""; //来自谁的消息

/**
 * Defaults to false, so an item whose flag is left out of the message reads as not yet read.
 */
@SerializeField(format="",index=2,length=1,require=false,serverType="Boolean",type=SerializeType.Default)
public boolean isReading=false; //是否 已经读取

/**
 * The time is held as a 14-character yyyyMMddHHmmss string, not as a date object.
 */
@SerializeField(format="yyyyMMddHHmmss",index=3,length=14,require=false,serverType="DateTime",type=SerializeType.Default)
public String publishTime=""; //发布时间

@SerializeField(format="",index=4,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
public String letterTitle=""; //标题||消息


@Override
public DistrictMyLetterItemModel clone(){
	DistrictMyLetterItemModel model = null;
	try{
		// A field-by-field copy is enough here, because each field is a primitive or an immutable
		// String.
		model = (DistrictMyLetterItemModel) super.clone();
	}catch (Exception e) {
		BusinessLogUtil.d("Exception", e);
	}
	return model;
	}
}
