/*
 * One reply to a comment, with an id, the replier's name, a time and text; it uses the same
 * gateway service code as ActivityCommentItemModel, whose replyList holds these beans, and clone
 * relies on super.clone() alone.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class ActivityCommentReplyItemModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int replyId = 0; //回复编号

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String replyUser = ""; //回复用户名

    /**
     * The time uses the fourteen-character yyyyMMddHHmmss pattern, which matches its declared
     * length.
     */
    @SerializeField(format = "yyyyMMddHHmmss", index = 2, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String replyTime = ""; //回复时间

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String replyContent = ""; //回复内容

    public ActivityCommentReplyItemModel() {
        super.realServiceCode = "22002801";//网关service 地址
    }

    @Override
    public ActivityCommentReplyItemModel clone() {
        ActivityCommentReplyItemModel clone = null;
        try {
            clone = (ActivityCommentReplyItemModel) super.clone();
        } catch (Exception e) {
            // The bean has only ints and strings, so nothing extra is copied after super.clone();
            // on an exception it logs and returns null.
            BusinessLogUtil.d("Exception", e);
        }
        return clone;
    }
}
