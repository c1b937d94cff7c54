/*
 * Holds one comment: the commenter's name, a 14-character yyyyMMddHHmmss time string and the
 * comment text, tied to annotation indexes 0 to 2. clone returns a copy, or null if copying
 * throws.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictNoteCommentItemModel extends CtripBusinessBean implements Cloneable{
	public DistrictNoteCommentItemModel(){
		super.realServiceCode = "22001801";
	}
@SerializeField(format="",index=0,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
public String commentUser=""; //评论者用户的真实名称

@SerializeField(format="yyyyMMddHHmmss",index=1,length=14,require=false,serverType="DateTime",type=SerializeType.Default)
public String commentTime=""; //评论时间

@SerializeField(format="",index=2,length=0,require=false,serverType="String",type=SerializeType.Dynamic)
public String cmmentContent=""; //评论内容

@Override
public DistrictNoteCommentItemModel clone(){
	DistrictNoteCommentItemModel model = null;
	try{
		// All three fields are immutable Strings, so super.clone() shares nothing mutable. If it
		// throws, the exception is logged and null is returned.
		model = (DistrictNoteCommentItemModel) super.clone();
	}catch (Exception e) {
		BusinessLogUtil.d("Exception", e);
	}
	return model;
	}
}
