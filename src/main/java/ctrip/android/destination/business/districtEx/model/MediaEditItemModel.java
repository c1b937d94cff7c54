/*
 * Serializable bean for one media item in an edit request: a media type code, a resource id and an
 * attribute string. The constructor sets realServiceCode, and clone() copies it through
 * super.clone().
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class MediaEditItemModel extends CtripBusinessBean implements Cloneable {

	/**
	 * The default 0 matches neither listed type, so a bean whose type was never set can be
	 * detected.
	 */
	@SerializeField(index = 0, serverType = "Int32", type = SerializeType.Default, length = 4, require = false)
	public int mediaType=0;//1 图片  2 视频
	@SerializeField(index = 1, serverType = "Int32", type = SerializeType.Default, length = 10, require = false)
	public int id=0;//媒体资源id
	@SerializeField(index = 2, serverType = "String", type = SerializeType.Dynamic, length = 0, require = false)
	public String attachAttribute="";//图片属性
public MediaEditItemModel(){
	super.realServiceCode = "22004801";
  
}
@Override
public MediaEditItemModel clone() {
	MediaEditItemModel ret  = null;
	try {
		ret = (MediaEditItemModel)super.clone();
	} catch (Exception e) {
		// Logged only; callers get null on failure.
		BusinessLogUtil.d("Exception", e);
	}
	return ret;
}
}
