/*
 * Holds the reply to a question reply: replyId, a result boolean, linkUrl, resultMessage, a flag
 * and an extension string. Its realServiceCode matches DistrictAskReplyRequest. clone() returns
 * super.clone() cast to this type with no field reassigned.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictAskReplyResponse extends CtripBusinessBean implements Cloneable {

    public DistrictAskReplyResponse() {
        super.realServiceCode = "22009501";
    }

    /**
     * replyId takes the slot at index 0 that askId holds in DistrictAskAddResponse. The remaining
     * fields match that class index for index.
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int replyId = 0;

    @SerializeField(format = "", index = 1, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean result = false;

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String linkUrl = "";

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String resultMessage = "";

    @SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    @Override // java.lang.Object
    public DistrictAskReplyResponse clone() {
        DistrictAskReplyResponse districtAskReplyResponse = null;
        try {
            districtAskReplyResponse = (DistrictAskReplyResponse) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return districtAskReplyResponse;
    }
}
