/*
 * Holds the stay service's reply as a raw byte array along with a flag and an extension. It uses
 * service code 22003501, the same as DistrictStaySearchRequest.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictStaySearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * content is the only field in this document that defaults to null. Readers have to check it
     * before use, since a reply may leave it unset.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Byte[]", type = SerializeType.ByteArray)
    public byte[] content = null;
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictStaySearchResponse() {
        this.realServiceCode = "22003501";
    }

    /**
     * content is not reassigned after super.clone(), so the copy holds whatever array reference
     * super.clone() produced. Null is returned on failure.
     */
    @Override
    public DistrictStaySearchResponse clone() {
        try {
            return (DistrictStaySearchResponse) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
            return null;
        }
    }
}
