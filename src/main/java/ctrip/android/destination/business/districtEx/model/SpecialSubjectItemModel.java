/*
 * Describes a special subject card: id, title, subtitle, cover image URL and link URL, as
 * SerializeField fields indexed 0 to 4, with Strings defaulting to empty text. clone relies on the
 * superclass copy alone and returns null, after logging, if that throws.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class SpecialSubjectItemModel extends CtripBusinessBean implements Cloneable{

    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int subjectId = 0;

	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String title = "";

	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String subtitle = "";

	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String coverImageUrl = "";

	@SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String linkUrl = "";

	/**
	 * The constructor only sets realServiceCode, inherited from CtripBusinessBean; field defaults
	 * come from their initializers.
	 */
	public SpecialSubjectItemModel(){
		realServiceCode = "22003201";
	}

	public SpecialSubjectItemModel clone() {
		SpecialSubjectItemModel _result = null;
		try {
			_result = (SpecialSubjectItemModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return _result;
	}
}
