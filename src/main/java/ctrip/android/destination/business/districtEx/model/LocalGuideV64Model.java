/*
 * Holds one guide entry for serialization: an id, a name, a list of tag beans, a sex code and an
 * avatar URL, at indexes 0 to 4. The constructor sets a fixed code on the inherited
 * realServiceCode field. clone() copies the bean, then takes a separate tag list from
 * BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class LocalGuideV64Model extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, serverType = "Int32", type = SerializeType.Default, length = 10, require = false)
	public int guideId=0;//向导导游id
	@SerializeField(index = 1, serverType = "String", type = SerializeType.Dynamic, length = 0, require = false)
	public String guideName="";//向导名称
	/**
	 * Starts as an empty list rather than null, so a fresh bean can be iterated without a null
	 * check.
	 */
	@SerializeField(index = 2, serverType = "GuideTag", type = SerializeType.List, length = 0, require = false)
	public ArrayList<GuideTagModel> tagList=new ArrayList<GuideTagModel> ();//标签列表
	@SerializeField(index = 3, serverType = "Int32", type = SerializeType.Default, length = 4, require = false)
	public int sex=0;//用户性别 0-->未知 1 -->男 2-->女
	@SerializeField(index = 4, serverType = "String", type = SerializeType.Dynamic, length = 0, require = false)
	public String imgUrl="";//头像地址
public LocalGuideV64Model(){
	super.realServiceCode = "22013701";
  
}
@Override
public LocalGuideV64Model clone() {
	LocalGuideV64Model ret  = null;
	try {
		ret = (LocalGuideV64Model)super.clone();
		// After super.clone(), the copy's tag list is reassigned from cloneList, so the copy does
		// not keep the reference super.clone() carried over.
		ret.tagList =BusinessListUtil.cloneList(tagList);
	} catch (Exception e) {
		// A failure is only logged; ret stays null and null is returned, so callers must check the
		// result.
		BusinessLogUtil.d("Exception", e);
	}
	return ret;
}
}
