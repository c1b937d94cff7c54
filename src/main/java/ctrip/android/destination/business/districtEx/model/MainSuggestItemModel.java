/*
 * Serializable bean for one suggested resource: an id, a name, a type code, a cover image and a
 * description, at indexes 0 to 4. The constructor sets the inherited realServiceCode, and clone()
 * returns a copy from super.clone() with no further steps.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class MainSuggestItemModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, serverType = "Int32", type = SerializeType.Default, length = 10, require = false)
	public int sourceId=0;//资源ID
	@SerializeField(index = 1, serverType = "String", type = SerializeType.Dynamic, length = 0, require = false)
	public String sourceName="";//资源名称
	/**
	 * Declared with length 4, while sourceId uses length 10, though both are Int32 on the server.
	 */
	@SerializeField(index = 2, serverType = "Int32", type = SerializeType.Default, length = 4, require = false)
	public int sourceType=0;//资源类型
	@SerializeField(index = 3, serverType = "String", type = SerializeType.Dynamic, length = 0, require = false)
	public String coverImg="";//资源封面图
	@SerializeField(index = 4, serverType = "String", type = SerializeType.Dynamic, length = 0, require = false)
	public String sourceDesc="";//资源描述（大师推荐理由)
public MainSuggestItemModel(){
	// This code is set on every construction, so instances made by clone() keep the same value.
	super.realServiceCode = "22003201";
  
}
@Override
public MainSuggestItemModel clone() {
	MainSuggestItemModel ret  = null;
	try {
		ret = (MainSuggestItemModel)super.clone();
	} catch (Exception e) {
		// Only logged; the method then returns null.
		BusinessLogUtil.d("Exception", e);
	}
	return ret;
}
}
