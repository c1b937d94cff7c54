/*
 * Serializable bean for a local merchant's contact and profile data: a name, a phone, an
 * introduction and several integer ids, including the merchant key pk. The constructor sets
 * realServiceCode to the same value MerchantsMessageItemModel uses. clone() relies on
 * super.clone() alone, because every field is a primitive or an immutable String.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class LocalMerchantsMessageItemModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, serverType = "String", type = SerializeType.Dynamic, length = 0, require = false)
	public String userName="";//用户名称
	@SerializeField(index = 1, serverType = "String", type = SerializeType.Dynamic, length = 0, require = false)
	public String telePhone="";//电话
	@SerializeField(index = 2, serverType = "String", type = SerializeType.Dynamic, length = 0, require = false)
	public String introduction="";//介绍
	@SerializeField(index = 3, serverType = "Int32", type = SerializeType.Default, length = 10, require = false)
	public int districtId=0;//当前目的地id
	@SerializeField(index = 4, serverType = "Int32", type = SerializeType.Default, length = 10, require = false)
	public int coverImgId=0;//封面id
	/**
	 * Declared with length 10, while LocalGuideV64Model declares its sex field with length 4.
	 */
	@SerializeField(index = 5, serverType = "Int32", type = SerializeType.Default, length = 10, require = false)
	public int sex=0;//性别
	@SerializeField(index = 6, serverType = "Int32", type = SerializeType.Default, length = 10, require = false)
	public int countryId=0;//国籍id
	/**
	 * Defaults to 0 like the other ids, so 0 reads as no merchant key set.
	 */
	@SerializeField(index = 7, serverType = "Int32", type = SerializeType.Default, length = 10, require = false)
	public int pk=0;//商家id
public LocalMerchantsMessageItemModel(){
	// Same code as MerchantsMessageItemModel, so both beans carry an identical realServiceCode.
	super.realServiceCode = "22011101";
  
}
@Override
public LocalMerchantsMessageItemModel clone() {
	LocalMerchantsMessageItemModel ret  = null;
	try {
		ret = (LocalMerchantsMessageItemModel)super.clone();
	} catch (Exception e) {
		// On failure the exception is logged and null is returned.
		BusinessLogUtil.d("Exception", e);
	}
	return ret;
}
}
