/*
 * Names the journal to delete by id, which is the one required field, and carries the two optional
 * reserved fields. DistrictJournalDeleteResponse sets the same service code string.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictJournalDeleteRequest extends CtripBusinessBean implements Cloneable {
    /** 游记ID */
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int id = 0;
    /** 服务端控制（每个方法保留字段） */
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    /** 服务端控制（每个方法保留字段） */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictJournalDeleteRequest(){
        // Construction only fixes the code. id stays 0 until a caller assigns the journal's id.
        super.realServiceCode = "22005101";
    }

    public DistrictJournalDeleteRequest clone() {
    	DistrictJournalDeleteRequest object = null;
		try {
			// All three fields are ints or a String, so the shallow copy is complete.
			object = (DistrictJournalDeleteRequest) super.clone();
		} catch (Exception e) {
			// A failed clone is logged and the caller receives null.
			BusinessLogUtil.d("Exception", e);
		}
    	return object;
    }
}
