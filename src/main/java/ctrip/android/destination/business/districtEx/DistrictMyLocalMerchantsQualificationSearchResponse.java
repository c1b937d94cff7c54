/*
 * Response bean with three independent Int32 status fields plus a flag and an extension, sharing
 * its service code with the matching request. All of its fields are primitives or Strings, so
 * clone does no deeper copying and returns null when the superclass copy throws.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictMyLocalMerchantsQualificationSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * enterpriseStatus, guideStatus and driverStatus are separate fields, each 0 until the
     * response fills it.
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int enterpriseStatus = 0;
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int guideStatus = 0;
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int driverStatus = 0;
    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictMyLocalMerchantsQualificationSearchResponse() {
        super.realServiceCode = "22012601";
    }

    @Override // ctrip.business.CtripBusinessBean
    public DistrictMyLocalMerchantsQualificationSearchResponse clone() {
        try {
            // Log and return null on any failure, so a caller holding the result must check it
            // before use.
            return (DistrictMyLocalMerchantsQualificationSearchResponse) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
            return null;
        }
    }
}
