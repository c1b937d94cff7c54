/*
 * Holds the reply to a question submission: askId, a result boolean, linkUrl, resultMessage, a
 * flag and an extension string. Its realServiceCode is the same string DistrictAskAddRequest sets.
 * clone() returns super.clone() cast to this type with no field reassigned, since all fields are
 * primitives or Strings.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictAskAddResponse extends CtripBusinessBean implements Cloneable {

    public DistrictAskAddResponse() {
        super.realServiceCode = "22009701";
    }

    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int askId = 0;

    /**
     * result starts false, so an instance that was never filled reads as false.
     */
    @SerializeField(format = "", index = 1, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean result = false;

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String linkUrl = "";

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String resultMessage = "";

    @SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    @Override // java.lang.Object
    public DistrictAskAddResponse clone() {
        DistrictAskAddResponse districtAskAddResponse = null;
        try {
            districtAskAddResponse = (DistrictAskAddResponse) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return districtAskAddResponse;
    }
}
