/*
 * Holds one grade with its remark and percentage, annotated for serialization. The constructor
 * sets realServiceCode, and clone() copies the three fields.
 */
package ctrip.android.destination.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictCommentRemarkItemModel extends CtripBusinessBean implements Cloneable {

    /**
     * grade declares length 4, not the 10 used by wider Int32 fields elsewhere.
     */
    @SerializeField(
            format = "",
            index = 0,
            length = 4,
            require = false,
            serverType = "Int32",
            type = SerializeType.Default
    )
    public int grade = 0;

    /**
     * remark is a Default String with fixed length 16, not a Dynamic one with length 0.
     */
    @SerializeField(
            format = "",
            index = 1,
            length = 16,
            require = false,
            serverType = "String",
            type = SerializeType.Default
    )
    public String remark = "";

    /**
     * percent is a server Double of length 12, kept as a String.
     */
    @SerializeField(
            format = "",
            index = 2,
            length = 12,
            require = false,
            serverType = "Double",
            type = SerializeType.Default
    )
    public String percent = "";

    public DistrictCommentRemarkItemModel() {
        this.realServiceCode="21011101";
    }

    /**
     * Logs and returns null if super.clone throws.
     */
    public DistrictCommentRemarkItemModel clone() {
        DistrictCommentRemarkItemModel ret = null;
        try {
            ret = (DistrictCommentRemarkItemModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return ret;
    }
}
