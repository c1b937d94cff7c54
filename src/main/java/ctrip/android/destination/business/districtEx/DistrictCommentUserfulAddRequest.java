/*
 * Holds a request for service code 22012501 that carries one commentId, with optional flag and
 * extension. DistrictCommentUserfulAddResponse sets the same code. No field is required, so a
 * fresh instance carries commentId 0 unless it is set.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictCommentUserfulAddRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32",
                    type = SerializeType.Default)
    public int commentId = 0;

    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32",
                    type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String",
                    type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictCommentUserfulAddRequest() {
        super.realServiceCode = "22012501";
    }

    @Override
    public DistrictCommentUserfulAddRequest clone() {
        // super.clone alone copies the three value fields. If it throws, the exception is logged
        // and null is returned.
        DistrictCommentUserfulAddRequest cloneModel = null;
        try {
            cloneModel = (DistrictCommentUserfulAddRequest)super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
