/*
 * Represents a short activity entry with id, title, district, type, state and four notice
 * counters, each a SerializeField-annotated public field indexed 0 to 9. The constructor sets
 * realServiceCode, and clone returns the superclass copy or null after logging a failure.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class SimpleActivityItemModel extends CtripBusinessBean implements Cloneable{

    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int id = 0;

    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int noticeCount = 0;

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String title = "";

    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int districtId = 0;

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String districtName = "";

    /**
     * type and state declare length 4, while the id, district and counter Int32 fields declare 10.
     */
    @SerializeField(format = "", index = 5, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int type = 0;

    @SerializeField(format = "", index = 6, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int state = 0;

    /**
     * joinNoticeCount, commentNoticeCount and messageNoticeCount are separate fields alongside
     * noticeCount at index 1. Nothing in this class derives one from the others, so any total must
     * be kept consistent by whoever fills them.
     */
    @SerializeField(format = "", index = 7, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int joinNoticeCount = 0;

    @SerializeField(format = "", index = 8, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int commentNoticeCount = 0;

    @SerializeField(format = "", index = 9, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int messageNoticeCount = 0;

	public SimpleActivityItemModel(){
		realServiceCode = "22002601";
	}

	/**
	 * Holds only ints and Strings, so no field needs reassignment after super.clone.
	 */
	public SimpleActivityItemModel clone() {
		SimpleActivityItemModel _result = null;
		try {
			_result = (SimpleActivityItemModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return _result;
	}

}
