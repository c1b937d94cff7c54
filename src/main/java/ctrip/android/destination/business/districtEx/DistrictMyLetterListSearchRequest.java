/*
 * Request bean carrying a page index, a flag and an extension string, each tagged with
 * SerializeField metadata. The constructor sets the service code that
 * DistrictMyLetterListSearchResponse also sets, and clone gives callers a separate copy to send or
 * keep.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictMyLetterListSearchRequest extends CtripBusinessBean implements Cloneable {
    /**
     * pageIndex is the only field here marked require = true, and it stays 0 unless the caller
     * sets it.
     */
    @SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int pageIndex = 0;
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictMyLetterListSearchRequest() {
        super.realServiceCode = "22005501";
    }

    @Override // ctrip.business.CtripBusinessBean
    public DistrictMyLetterListSearchRequest clone() {
        // Every field is an int or a String, so the superclass copy is returned as it is. Any
        // exception is logged and null comes back, so callers must check the result.
        try {
            return (DistrictMyLetterListSearchRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
            return null;
        }
    }
}
