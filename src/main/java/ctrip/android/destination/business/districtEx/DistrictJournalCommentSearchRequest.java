/*
 * Asks for one page of comments on a journal. journalId, a zero-based pageIndex and an orderType
 * code are all required, and the reserved flag and extension follow them. orderType defaults to 0,
 * which is none of the three orders listed in its comment, so it keeps that value until a caller
 * assigns 1, 2 or 3.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictJournalCommentSearchRequest extends CtripBusinessBean implements Cloneable {
    /** 游记ID */
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int journalId = 0;
    /** 从0开始 */
    @SerializeField(format = "", index = 1, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int pageIndex = 0;
    /** 1-时间最新排序，2时间最早排序，3点赞数最高排序 */
    @SerializeField(format = "", index = 2, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int orderType = 0;
    /** 服务端控制（每个方法保留字段） */
    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    /** 服务端控制（每个方法保留字段） */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictJournalCommentSearchRequest(){
        // DistrictJournalCommentSearchResponse sets this same code string.
        super.realServiceCode = "22004101";
    }

    public DistrictJournalCommentSearchRequest clone() {
    	DistrictJournalCommentSearchRequest object = null;
		try {
			// The fields are only ints and a String, so the shallow copy is complete.
			object = (DistrictJournalCommentSearchRequest) super.clone();
		} catch (Exception e) {
			// A failed clone is logged and null is returned.
			BusinessLogUtil.d("Exception", e);
		}
    	return object;
    }
}
