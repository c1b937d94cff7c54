/*
 * Carries the counters of one journal, keyed by journalId, as five int fields with annotation
 * indexes 0 to 4, each starting at 0. The constructor sets the inherited service code, and clone
 * returns a copy, or null if copying throws.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictMyJournalStateModelModel extends CtripBusinessBean implements Cloneable{
	public DistrictMyJournalStateModelModel(){
		// Sets the inherited service code on every new instance.
		super.realServiceCode = "22007301";
	}
@SerializeField(format="",index=0,length=10,require=false,serverType="Int32",type=SerializeType.Default)
public int journalId=0; //游记id

@SerializeField(format="",index=1,length=10,require=false,serverType="Int32",type=SerializeType.Default)
public int loveCount=0; //点赞数量

@SerializeField(format="",index=2,length=10,require=false,serverType="Int32",type=SerializeType.Default)
public int commentCount=0; //评论量

@SerializeField(format="",index=3,length=4,require=false,serverType="Int32",type=SerializeType.Default)
public int daysCount=0; //天数

@SerializeField(format="",index=4,length=4,require=false,serverType="Int32",type=SerializeType.Default)
public int picCount=0; //图片数

@Override
public DistrictMyJournalStateModelModel clone(){
	DistrictMyJournalStateModelModel model = null;
	try{
		// All fields are ints, so super.clone() gives a copy with no shared state. If it throws,
		// the log call runs and null is returned.
		model = (DistrictMyJournalStateModelModel) super.clone();
	}catch (Exception e) {
		BusinessLogUtil.d("Exception", e);
	}
	return model;
	}
}
