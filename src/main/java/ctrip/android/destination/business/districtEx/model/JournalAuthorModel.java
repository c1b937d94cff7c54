/*
 * Describes a journal author as a bean of six public fields: four identity and profile strings, an
 * Int32 gsType and an authorLevel string, serialized in index order 0 to 5. The constructor stores
 * a service code string in the inherited realServiceCode, and clone() returns a copy or null.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class JournalAuthorModel extends CtripBusinessBean implements Cloneable{

	public JournalAuthorModel() {
		super.realServiceCode = "22003901";
	}
	@SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String userId = "";
	@SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String ctripUid = "";
	@SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String coverImg = "";
	@SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String nickName = "";
	/**
	 * gsType declares length 4, the width these models give to type and index fields, against 10
	 * for id fields.
	 */
	@SerializeField(format = "", index = 4, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
	public int gsType = 0;
	@SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
	public String authorLevel = "";

	@Override
	public JournalAuthorModel clone() {
		JournalAuthorModel mClone = null;
		try {
			// On any exception the error is logged and null is returned, so callers must
			// null-check the result.
			mClone = (JournalAuthorModel) super.clone();
		} catch (Exception e) {
			BusinessLogUtil.d("Exception", e);
		}
		return mClone;
	}
}
