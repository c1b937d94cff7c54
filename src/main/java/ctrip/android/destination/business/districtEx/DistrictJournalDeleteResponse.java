/*
 * Reports whether a journal deletion succeeded, with resultMessage holding the failure text, and
 * the reserved flag and extension at indices 2 and 3. The defaults are false and empty strings, so
 * an instance that was never filled reads as a failed deletion with no message.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictJournalDeleteResponse extends CtripBusinessBean implements Cloneable {
    /** 是否成功 */
    @SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean result = false;
    /** 如果失败返回的失败信息 */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String resultMessage = "";
    /** 服务端控制（每个方法保留字段） */
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    /** 服务端控制（每个方法保留字段） */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictJournalDeleteResponse(){
        // DistrictJournalDeleteRequest sets this same code string.
        super.realServiceCode = "22005101";
    }

    public DistrictJournalDeleteResponse clone() {
    	DistrictJournalDeleteResponse object = null;
		try {
			// Primitive and String fields make this shallow copy complete.
			object = (DistrictJournalDeleteResponse) super.clone();
		} catch (Exception e) {
			// If super.clone throws, the exception is logged and null is returned.
			BusinessLogUtil.d("Exception", e);
		}
    	return object;
    }
}
