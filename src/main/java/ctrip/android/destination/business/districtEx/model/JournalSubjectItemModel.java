/*
 * Holds one journal subject entry (an id plus title, image and link strings) as a bean serialized
 * in index order 0 to 3. The constructor sets the service code string on the inherited
 * realServiceCode.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class JournalSubjectItemModel extends CtripBusinessBean implements Cloneable{

	public JournalSubjectItemModel() {
		super.realServiceCode = "22003701";
	}
	@SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
	public int subjectId = 0;
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String subjectTitle = "";
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String imageUrl = "";
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String linkUrl = "";

	@Override
	public JournalSubjectItemModel clone() {
		// mClone stays null if the superclass clone throws; the exception is logged and null is
		// returned.
		JournalSubjectItemModel mClone = null;
		try {
			mClone = (JournalSubjectItemModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return mClone;
	}
}
