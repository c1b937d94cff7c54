/*
 * Holds one journal tag as an Int32 id plus name and color strings, serialized at indexes 0 to 2.
 * clone() returns the superclass copy, or null after logging if that clone throws.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class JournalTagModel extends CtripBusinessBean implements Cloneable{

	public JournalTagModel() {
		super.realServiceCode = "22003901";
	}
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int tagId = 0;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String tagName = "";
	/**
	 * tagColor is kept as a free string, and nothing in this class checks its format.
	 */
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String tagColor = "";

	@Override
	public JournalTagModel clone() {
		JournalTagModel mClone = null;
		try {
			mClone = (JournalTagModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return mClone;
	}
}
