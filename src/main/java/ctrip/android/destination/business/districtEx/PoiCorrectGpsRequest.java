/*
 * Carries a location correction for one point of interest: its numeric id, a latitude and a
 * longitude as strings under a six-decimal Decimal format with length 12, and an address string.
 * The constructor zeroes the id, empties the three strings and sets the realServiceCode it shares
 * with PoiCorrectGpsResponse. clone() is a plain super.clone() copy, because no field is a
 * collection.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.BusinessLogUtil;

public class PoiCorrectGpsRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 唯一poi数字id
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int globalPoiId;

    /**
     * 纬度
     */
    @SerializeField(format = "#0.000000", index = 1, length = 12, require = false, serverType = "Decimal", type = ctrip.business.handle.annotation.SerializeType.Decimal)
    public String lat;

    /**
     * 经度
     */
    @SerializeField(format = "#0.000000", index = 2, length = 12, require = false, serverType = "Decimal", type = ctrip.business.handle.annotation.SerializeType.Decimal)
    public String lon;

    /**
     * gps标校地址
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String address;

    /**
     * lat and lon are Strings rather than doubles; the caller supplies text such as "39.900000",
     * which has the six digits after the point that the pattern shows.
     */
    public PoiCorrectGpsRequest() {
        this.globalPoiId = 0;
        this.lat = "";
        this.lon = "";
        this.address = "";
        this.realServiceCode = "22016001";
    }

    @Override
    public PoiCorrectGpsRequest clone() {
        PoiCorrectGpsRequest poiCorrectGpsRequest = null;
        try {
            poiCorrectGpsRequest = (PoiCorrectGpsRequest) super.clone();
        } catch (Exception e) {
            // If super.clone() throws, the exception is only logged and null is returned.
            BusinessLogUtil.d("Exception", e);
        }
        return poiCorrectGpsRequest;
    }
}
