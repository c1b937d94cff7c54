/*
 * Request bean carrying a merchants id plus a flag and an extension, with the service code that
 * DistrictMyLocalMerchantsQualificationSearchResponse also sets. clone returns a copy, or null if
 * copying fails.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictMyLocalMerchantsQualificationSearchRequest extends CtripBusinessBean implements Cloneable {
    /**
     * No field in this bean is marked require = true, and merchantsId defaults to 0.
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int merchantsId = 0;
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictMyLocalMerchantsQualificationSearchRequest() {
        super.realServiceCode = "22012601";
    }

    @Override // ctrip.business.CtripBusinessBean
    public DistrictMyLocalMerchantsQualificationSearchRequest clone() {
        try {
            // Only int and String fields, so nothing beyond the superclass copy is done. On any
            // exception the error is logged and null is returned.
            return (DistrictMyLocalMerchantsQualificationSearchRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
            return null;
        }
    }
}
