/*
 * Holds one district comment: a title, a score, a user name, a creation date and content, each
 * annotated with its index, server type and length. The constructor sets realServiceCode, and
 * clone() copies the fields.
 */
package ctrip.android.destination.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictCommentItemModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(
            format = "",
            index = 0,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic
    )
    public String title = "";

    /**
     * score is declared as a server Double with fixed length 12 and no format pattern, yet held as
     * a String. This differs from the Decimal rating in CommentItemModel.
     */
    @SerializeField(
            format = "",
            index = 1,
            length = 12,
            require = false,
            serverType = "Double",
            type = SerializeType.Default
    )
    public String score = "";

    @SerializeField(
            format = "",
            index = 2,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic
    )
    public String userName = "";

    /**
     * 14 is the character count of yyyyMMddHHmmss (4+2+2+2+2+2).
     */
    @SerializeField(
            format = "yyyyMMddHHmmss",
            index = 3,
            length = 14,
            require = false,
            serverType = "DateTime",
            type = SerializeType.Default
    )
    public String createDate = "";

    @SerializeField(
            format = "",
            index = 4,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic
    )
    public String content = "";

    /**
     * Same realServiceCode as DistrictCommentRemarkItemModel.
     */
    public DistrictCommentItemModel() {
        this.realServiceCode="21011101";
    }

    /**
     * Shallow copy. Logs and returns null on failure.
     */
    public DistrictCommentItemModel clone() {
        DistrictCommentItemModel ret = null;
        try {
            ret = (DistrictCommentItemModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return ret;
    }
}
