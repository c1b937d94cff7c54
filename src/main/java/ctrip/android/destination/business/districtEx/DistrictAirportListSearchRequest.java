/*
 * Carries the parameters for an airport list query: a page index, an optional keyword, a latitude
 * and longitude held as decimal strings, a flag and an extension string. The constructor sets
 * realServiceCode. clone() returns super.clone() cast to this type with no field reassigned
 * afterward, which is enough because every field is an int or an immutable String.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictAirportListSearchRequest extends CtripBusinessBean implements Cloneable {

    public DistrictAirportListSearchRequest() {
        super.realServiceCode = "22011701";
    }

    /**
     * pageIndex is the only field in this class with require set to true. It declares length 4,
     * where flag declares 10.
     */
    @SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int pageIndex = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String keyWord = "";

    @SerializeField(format = "#0.000000", index = 2, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String latitude = "";

    @SerializeField(format = "#0.000000", index = 3, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String longitude = "";

    @SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    @Override // java.lang.Object
    public DistrictAirportListSearchRequest clone() {
        DistrictAirportListSearchRequest districtAirportListSearchRequest = null;
        try {
            districtAirportListSearchRequest = (DistrictAirportListSearchRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return districtAirportListSearchRequest;
    }
}
