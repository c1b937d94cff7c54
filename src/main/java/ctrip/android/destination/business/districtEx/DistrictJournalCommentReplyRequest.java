/*
 * Describes a reply to an existing comment. journalId, commentId and content are the three fields
 * marked require = true, and the optional reserved flag and extension follow at indices 3 and 4.
 * The constructor sets the service code, and clone copies the fields one for one.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictJournalCommentReplyRequest extends CtripBusinessBean implements Cloneable {
    /** 游记ID */
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int journalId = 0;
    /** 需要回复的评论ID */
    @SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int commentId = 0;
    /** 回复内容 */
    @SerializeField(format = "", index = 2, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String content = "";
    /** 服务端控制（每个方法保留字段） */
    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    /** 服务端控制（每个方法保留字段） */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictJournalCommentReplyRequest(){
        // DistrictJournalCommentReplyResponse sets this same code string.
        super.realServiceCode = "22004301";
    }

    public DistrictJournalCommentReplyRequest clone() {
    	DistrictJournalCommentReplyRequest object = null;
		try {
			// The fields are only ints and Strings, so Object.clone alone gives a full copy.
			object = (DistrictJournalCommentReplyRequest) super.clone();
		} catch (Exception e) {
			// A failed clone is logged and the caller gets null.
			BusinessLogUtil.d("Exception", e);
		}
    	return object;
    }
}
