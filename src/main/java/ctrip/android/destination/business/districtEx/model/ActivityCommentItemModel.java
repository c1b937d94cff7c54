/*
 * Comment item bean with an id, user name, time, star rating and text, plus a list of reply beans
 * that share its gateway service code; clone copies it and then reassigns the reply list.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class ActivityCommentItemModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int messageId = 0; //评论编号

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String userName = ""; //用户昵称

    /**
     * The yyyyMMddHHmmss pattern is fourteen characters long, which matches the declared length of
     * 14.
     */
    @SerializeField(format = "yyyyMMddHHmmss", index = 2, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String messageTime = ""; //评论时间

    /**
     * The rating is held as a string; #0.0 asks for one fraction digit, as in 4.5.
     */
    @SerializeField(format = "#0.0", index = 3, length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String star = ""; //Star

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String messageContent = ""; //评论内容

    /**
     * Starts empty, so a comment with no replies has zero entries rather than null.
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "ActivityCommentReplyItem", type = SerializeType.List)
    public ArrayList<ActivityCommentReplyItemModel> replyList = new ArrayList<ActivityCommentReplyItemModel>(); //评论回复列表

    public ActivityCommentItemModel() {
        super.realServiceCode = "22002801";//网关service 地址
    }

    @Override
    public ActivityCommentItemModel clone() {
        ActivityCommentItemModel clone = null;
        try {
            clone = (ActivityCommentItemModel) super.clone();
            // Only the reply list is reassigned after super.clone(). If super.clone() throws, null
            // is returned; if cloneList throws, the partly built copy is returned.
            clone.replyList = BusinessListUtil.cloneList(replyList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return clone;
    }
}
