/*
 * Holds the reply for service code 22012501: a Boolean result with resultMessage, plus flag and
 * extension. None of the fields is required, so until they are filled, result reads false and the
 * strings read empty.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictCommentUserfulAddResponse extends CtripBusinessBean implements Cloneable {
    /**
     * The Boolean is annotated with length 1, where the Int32 fields use length 10.
     */
    @SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean",
                    type = SerializeType.Default)
    public boolean result = false;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String",
                    type = SerializeType.Dynamic)
    public String resultMessage = "";

    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32",
                    type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String",
                    type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictCommentUserfulAddResponse() {
        super.realServiceCode = "22012501";
    }

    @Override
    public DistrictCommentUserfulAddResponse clone() {
        // Only primitives and Strings are present, so no field needs extra copying. A failure is
        // logged and the method returns null.
        DistrictCommentUserfulAddResponse cloneModel = null;
        try {
            cloneModel = (DistrictCommentUserfulAddResponse)super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
