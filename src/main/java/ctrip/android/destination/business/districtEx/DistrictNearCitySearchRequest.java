/*
 * Request bean for a location-based lookup. It holds latitude and longitude as Strings with a
 * six-decimal format pattern, then a page index, a distance, an excluded resource id, a flag and
 * an extension. The constructor sets the service code shared with DistrictNearCitySearchResponse,
 * and clone returns a copy or null.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictNearCitySearchRequest extends CtripBusinessBean implements Cloneable {
    /**
     * Coordinates are Strings, not doubles, declared with format "#0.000000" and length 12. They
     * and pageIndex are the three fields marked require = true, so callers fill all three before
     * sending.
     */
    @SerializeField(format = "#0.000000", index = 0, length = 12, require = true, serverType = "Decimal", type = SerializeType.Decimal)
    public String latitude = "";
    @SerializeField(format = "#0.000000", index = 1, length = 12, require = true, serverType = "Decimal", type = SerializeType.Decimal)
    public String longitude = "";
    @SerializeField(format = "", index = 2, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int pageIndex = 0;
    /**
     * distance is held as a String with serverType Double and no format pattern, unlike the
     * coordinates, and it defaults to empty.
     */
    @SerializeField(format = "", index = 3, length = 12, require = false, serverType = "Double", type = SerializeType.Default)
    public String distance = "";
    /**
     * exceptResourceId defaults to 0 when the caller does not set it.
     */
    @SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int exceptResourceId = 0;
    @SerializeField(format = "", index = 5, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictNearCitySearchRequest() {
        super.realServiceCode = "22007501";
    }

    @Override // ctrip.business.CtripBusinessBean
    public DistrictNearCitySearchRequest clone() {
        // All fields are ints or Strings, so the superclass copy is returned as it is, with null
        // after a logged exception.
        try {
            return (DistrictNearCitySearchRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
            return null;
        }
    }
}
