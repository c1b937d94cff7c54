/*
 * Holds the server's answer to adding a comment: a success flag, the failure text and the
 * commenter's user name, followed by the two reserved fields. The constructor sets the service
 * code, and clone returns a field-for-field copy.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictJournalCommentAddResponse extends CtripBusinessBean implements Cloneable {
    /** 发表评论是否成功 */
    @SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean result = false;
    /** 如果保存失败，返回失败信息 */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String resultMessage = "";
    /** 发表评论的用户名 */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String userName = "";
    /** 服务端控制（每个方法保留字段） */
    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    /** 服务端控制（每个方法保留字段） */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictJournalCommentAddResponse(){
        // The code is set on every construction, so even an instance that has not been filled in
        // already carries it.
        super.realServiceCode = "22004201";
    }

    public DistrictJournalCommentAddResponse clone() {
    	DistrictJournalCommentAddResponse object = null;
		try {
			// Object.clone copies each field as it is. Every field is a primitive or an immutable
			// String, so this shallow copy is complete.
			object = (DistrictJournalCommentAddResponse) super.clone();
		} catch (Exception e) {
			// If super.clone throws, the exception is only logged and the method returns null.
			BusinessLogUtil.d("Exception", e);
		}
    	return object;
    }
}
