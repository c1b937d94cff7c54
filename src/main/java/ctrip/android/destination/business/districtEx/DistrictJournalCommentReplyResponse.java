/*
 * Holds the answer to posting a reply. It has the success flag and failure text, the replier's
 * name in commentName and the reply target in responseName. It has one more String field than the
 * add-comment response, so the reserved flag and extension sit at indices 4 and 5 instead of 3 and
 * 4.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictJournalCommentReplyResponse extends CtripBusinessBean implements Cloneable {
    /** 回复是否成功 */
    @SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean result = false;
    /** 如果保存失败，返回失败信息 */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String resultMessage = "";
    /** 发表回复的用户名 */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String commentName = "";
    /** 回复对象 */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String responseName = "";
    /** 服务端控制（每个方法保留字段） */
    @SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    /** 服务端控制（每个方法保留字段） */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictJournalCommentReplyResponse(){
        // DistrictJournalCommentReplyRequest sets this same code string.
        super.realServiceCode = "22004301";
    }

    public DistrictJournalCommentReplyResponse clone() {
    	DistrictJournalCommentReplyResponse object = null;
		// Every field is a primitive or a String, so the shallow copy from Object.clone leaves no
		// shared mutable state.
		try {
			object = (DistrictJournalCommentReplyResponse) super.clone();
		} catch (Exception e) {
			// If super.clone throws, the exception is logged and null is returned.
			BusinessLogUtil.d("Exception", e);
		}
    	return object;
    }
}
