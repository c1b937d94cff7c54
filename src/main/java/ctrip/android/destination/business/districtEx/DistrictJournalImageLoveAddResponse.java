/*
 * Holds the reply to the image call: a Boolean result, a message string, and the flag and
 * extension fields. It shares its service code with DistrictJournalImageLoveAddRequest, and clone
 * gives a shallow copy.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictJournalImageLoveAddResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 描述 : 点赞结果
     */
    @SerializeField(format = "", index = 0, length = 1,require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean result = false;
    /**
     * 描述 : 结果描述
     */
    @SerializeField(format = "", index = 1, length = 0,require = false, serverType = "String", type = SerializeType.Dynamic)
    public String resultMessage = "";
    /**
     * Index 2 follows result and resultMessage; none of the four fields is marked required.
     */
    @SerializeField(format = "", index = 2, length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    /**
     * Dynamic String with length 0, unlike the fixed length 10 given to the Int32 fields.
     */
    @SerializeField(format = "", index = 3, length = 0,require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictJournalImageLoveAddResponse() {
        // Same value as in DistrictJournalImageLoveAddRequest.
        realServiceCode = "22004501";
    }

    @Override
    public DistrictJournalImageLoveAddResponse clone() {

        DistrictJournalImageLoveAddResponse classBack = null;
        try {

            // All fields are primitives or Strings, so the shallow copy shares nothing mutable
            // with the original.
            classBack = (DistrictJournalImageLoveAddResponse) super.clone();

        } catch (Exception e) {

            // On failure this logs and returns null instead of throwing.
            BusinessLogUtil.d("Exception", e);
        }

        return classBack;
    }
}
