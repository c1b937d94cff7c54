/*
 * Describes a request for a page of notes for one destination. districtId and pageNumber are the
 * two fields marked require = true; the others are a service version, the sort fields orderName
 * and orderType, a tagId, a flag and a free-text extension. Every field starts at 0 or an empty
 * string. Its realServiceCode is shared with DistrictNoteListSearchResponse.
 */
package ctrip.android.destination.business.district;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 游记列表
 */
public class DistrictNoteListSearchRequest extends CtripBusinessBean implements Cloneable{
	/**
	 * 服务版本号
	 */
	@SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int serviceVersion = 0;
	/**
	 * 目的地itemId
	 */
	@SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
	public int districtId = 0;
	/**
	 * 游记页面
	 */
	@SerializeField(format = "", index = 2, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
	public int pageNumber = 0;
	/**
	 * 排序条件
	 */
	@SerializeField(format = "", index = 3, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int orderName = 0;
	/**
	 * 排序方式
	 */
	@SerializeField(format = "", index = 4, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int orderType = 0;
	/**
	 * 标签ItemID
	 */
	@SerializeField(format = "", index = 5, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int tagId = 0;
	/**
	 * 状态位
	 */
	@SerializeField(format = "", index = 6, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int flag = 0;
	/**
	 * 扩展
	 */
	@SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String extension = "";
	
	public DistrictNoteListSearchRequest() {
		super();
		super.realServiceCode = "21000901";
	}
	
	/**
	 * Besides ints, the only field is a String, which is immutable, so clone reassigns nothing
	 * after super.clone(). On an exception it logs and returns null.
	 */
	@Override
	public DistrictNoteListSearchRequest clone() {
		DistrictNoteListSearchRequest copy = null;
		try {
			copy = (DistrictNoteListSearchRequest) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return copy;
	}
}
