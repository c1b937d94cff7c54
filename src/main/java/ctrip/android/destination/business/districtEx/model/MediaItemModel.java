/*
 * Serializable bean for one media entry: an id, original and large URLs, like count and liked
 * flag, a client-side id, an attribute string, dimensions and a low-quality URL. Height and width
 * are Doubles on the server but are held as Strings. The constructor sets the same realServiceCode
 * as LocationItemModel, and clone() relies on super.clone() alone.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class MediaItemModel extends CtripBusinessBean implements Cloneable {

	@SerializeField(index = 0, serverType = "Int32", type = SerializeType.Default, length = 10, require = false)
	public int id=0;//媒体id
	@SerializeField(index = 1, serverType = "String", type = SerializeType.Dynamic, length = 0, require = false)
	public String url="";//原图
	@SerializeField(index = 2, serverType = "String", type = SerializeType.Dynamic, length = 0, require = false)
	public String bigUrl="";//大图
	/**
	 * Kept as an int with default 0, so an absent count reads as zero likes.
	 */
	@SerializeField(index = 3, serverType = "Int32", type = SerializeType.Default, length = 10, require = false)
	public int loveCount=0;//点赞数
	@SerializeField(index = 4, serverType = "Boolean", type = SerializeType.Default, length = 1, require = false)
	public boolean isLoved=false;//是否被点赞
	@SerializeField(index = 5, serverType = "String", type = SerializeType.Dynamic, length = 0, require = false)
	public String clientUniqueId="";//生成端内唯一id
	@SerializeField(index = 6, serverType = "String", type = SerializeType.Dynamic, length = 0, require = false)
	public String attachAttribute="";//图片属性
	/**
	 * Empty format and String type: a caller that needs the size in pixels must parse it and
	 * handle an empty value.
	 */
	@SerializeField(format = "", index = 7, serverType = "Double", type = SerializeType.Default, length = 12, require = false)
	public String mediaHeight="";//图片高度
	@SerializeField(format = "", index = 8, serverType = "Double", type = SerializeType.Default, length = 12, require = false)
	public String mediaWidth="";//图片宽度
	/**
	 * The only field in this bean marked require = true; all the others are optional.
	 */
	@SerializeField(index = 9, serverType = "String", type = SerializeType.Dynamic, length = 0, require = true)
	public String lowQualityUrl = "";// 低质量图片地址
public MediaItemModel(){
	// Shares its code with LocationItemModel.
	super.realServiceCode = "22003901";
  
}
@Override
public MediaItemModel clone() {
	MediaItemModel ret  = null;
	try {
		ret = (MediaItemModel)super.clone();
	} catch (Exception e) {
		// The exception is logged and null is returned.
		BusinessLogUtil.d("Exception", e);
	}
	return ret;
}
}
