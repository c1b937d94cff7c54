/*
 * Message item bean with an id, author name, time and text, plus a list of
 * ActivityMessageReplyItemModel replies. It mirrors ActivityCommentItemModel without the star
 * rating and has its own gateway service code. clone reassigns the reply list after super.clone().
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class ActivityMessageItemModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int messageId = 0; //Int32

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String userName = ""; //String

    /**
     * The time uses the fourteen-character yyyyMMddHHmmss pattern, which matches its declared
     * length.
     */
    @SerializeField(format = "yyyyMMddHHmmss", index = 2, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String messageTime = ""; //DateTime

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String messageContent = ""; //String

    /**
     * Empty at construction. Because there is no star field, the list sits at index 4 here rather
     * than 5 as in the comment bean.
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "ActivityMessageReplyItem", type = SerializeType.List)
    public ArrayList<ActivityMessageReplyItemModel> replyList = new ArrayList<ActivityMessageReplyItemModel>(); //List

    public ActivityMessageItemModel() {
        super.realServiceCode = "22002701";//网关service 地址

    }

    @Override
    public ActivityMessageItemModel clone() {
        ActivityMessageItemModel clone = null;
        try {
            clone = (ActivityMessageItemModel) super.clone();
            // If super.clone() throws, null is returned; if cloneList throws, the copy already
            // made is returned with the reply list super.clone() left in it.
            clone.replyList = BusinessListUtil.cloneList(replyList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return clone;
    }
}
