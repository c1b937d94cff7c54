/*
 * Request bean that carries a destination id and its latitude and longitude as decimal strings,
 * tagged with the gateway service code set in its constructor; clone builds its copy through
 * super.clone().
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class RelevantDistrictListRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0; //目的地编号

    /**
     * Coordinates are held as strings; the #0.000000 pattern asks for six fraction digits, as in
     * 31.230400.
     */
    @SerializeField(format = "#0.000000", index = 1, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String latitude = ""; //目的地的纬度坐标

    @SerializeField(format = "#0.000000", index = 2, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String longitude = ""; //目的地的经度坐标

    public RelevantDistrictListRequest() {
        super.realServiceCode = "22015901";//网关service 地址
    }

    @Override
    public RelevantDistrictListRequest clone() {
        RelevantDistrictListRequest clone = null;
        try {
            clone = (RelevantDistrictListRequest) super.clone();
        } catch (Exception e) {
            // The exception is only logged, so clone returns null here and callers must check the
            // result before using it.
            BusinessLogUtil.d("Exception", e);
        }
        return clone;
    }
}
