/*
 * Serializable bean linking a resource to a business permit image: a resource id, a resource type
 * and a permit image id. The constructor sets the same realServiceCode as
 * LocalMerchantsMessageItemModel, and clone() is a plain super.clone().
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class MerchantsMessageItemModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, serverType = "Int32", type = SerializeType.Default, length = 10, require = false)
	public int resourceId=0;//资源id
	@SerializeField(index = 1, serverType = "Int32", type = SerializeType.Dynamic, length = 0, require = false)
	public String resourceType="";//资源类型
	/**
	 * An id, not the image itself; 0 is the default when none is set.
	 */
	@SerializeField(index = 2, serverType = "Int32", type = SerializeType.Default, length = 10, require = false)
	public int businessPermitImgId=0;//营业许可证id
public MerchantsMessageItemModel(){
	super.realServiceCode = "22011101";
  
}
@Override
public MerchantsMessageItemModel clone() {
	MerchantsMessageItemModel ret  = null;
	try {
		ret = (MerchantsMessageItemModel)super.clone();
	} catch (Exception e) {
		// On failure the exception is only logged and null is returned.
		BusinessLogUtil.d("Exception", e);
	}
	return ret;
}
}
