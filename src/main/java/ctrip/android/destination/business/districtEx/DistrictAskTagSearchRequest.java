/*
 * Carries a tag lookup for a piece of question text: content, a flag and an extension string. The
 * constructor sets realServiceCode. clone() returns super.clone() cast to this type with nothing
 * reassigned, since every field is an int or a String.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictAskTagSearchRequest extends CtripBusinessBean implements Cloneable {

    public DistrictAskTagSearchRequest() {
        super.realServiceCode = "22009601";
    }

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String content = "";

    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    @Override // java.lang.Object
    public DistrictAskTagSearchRequest clone() {
        DistrictAskTagSearchRequest districtAskTagSearchRequest = null;
        try {
            districtAskTagSearchRequest = (DistrictAskTagSearchRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return districtAskTagSearchRequest;
    }
}
