/*
 * Serializable bean for one recent resource near the user: an id, a type code, a display name, a
 * preformatted distance text and an image URL. The constructor sets the inherited realServiceCode
 * field, and clone() copies the bean with no extra steps.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class LocalHotResourceV64Model extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, serverType = "Int32", type = SerializeType.Default, length = 10, require = false)
	public int resourceId=0;//最新资源id
	@SerializeField(index = 1, serverType = "Int32", type = SerializeType.Default, length = 10, require = false)
	public int resourceType=0;//资源类型
	@SerializeField(index = 2, serverType = "String", type = SerializeType.Dynamic, length = 0, require = false)
	public String name="";//最新资源名称，如：室内时光公园
	@SerializeField(index = 3, serverType = "String", type = SerializeType.Dynamic, length = 0, require = false)
	public String distance="";//最新资源距离，如：距离你191m
	@SerializeField(index = 4, serverType = "String", type = SerializeType.Dynamic, length = 0, require = false)
	public String imgUrl="";//最新资源头像
public LocalHotResourceV64Model(){
	super.realServiceCode = "22014201";
  
}
@Override
public LocalHotResourceV64Model clone() {
	LocalHotResourceV64Model ret  = null;
	try {
		// No field needs a separate copy: the two ints are primitives and the three Strings are
		// immutable.
		ret = (LocalHotResourceV64Model)super.clone();
	} catch (Exception e) {
		// If cloning throws, the exception is logged and the method returns null.
		BusinessLogUtil.d("Exception", e);
	}
	return ret;
}
}
