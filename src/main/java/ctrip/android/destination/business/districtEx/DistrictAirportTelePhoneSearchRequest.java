/*
 * Carries a telephone lookup keyed by poiId and terminalId, plus a flag and an extension string.
 * Both ids default to 0 and neither is marked required. clone() returns super.clone() cast to this
 * type with nothing reassigned, as every field is an int or a String.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictAirportTelePhoneSearchRequest extends CtripBusinessBean implements Cloneable {

    public DistrictAirportTelePhoneSearchRequest() {
        super.realServiceCode = "22012301";
    }

    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int poiId = 0;

    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int terminalId = 0;

    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    @Override // java.lang.Object
    public DistrictAirportTelePhoneSearchRequest clone() {
        DistrictAirportTelePhoneSearchRequest districtAirportTelePhoneSearchRequest = null;
        try {
            districtAirportTelePhoneSearchRequest = (DistrictAirportTelePhoneSearchRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return districtAirportTelePhoneSearchRequest;
    }
}
