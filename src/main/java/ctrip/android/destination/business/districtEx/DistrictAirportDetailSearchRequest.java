/*
 * Sends a coordinate pair held as strings, a required airportId, an optional districtId, and a
 * flag and text extension, under the service code stored by the constructor. airportId is the only
 * field marked require = true. The constructor starts the coordinates and extension as empty
 * strings and the integers at 0. clone copies through super.clone alone, since there is no list
 * field.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictAirportDetailSearchRequest extends CtripBusinessBean implements Cloneable{
    //纬度（正--北纬；负--南纬）
    @SerializeField(format = "#0.000000", index = 0, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String latitude;
    //经度（正--东经；负--西经）
    @SerializeField(format = "#0.000000", index = 1, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String longitude;
    //机场id
    @SerializeField(format = "", index = 2, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int airportId;
    //地区id
    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId;
    //扩展信息
    @SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag;
    //扩展信息
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension;
    public DistrictAirportDetailSearchRequest() {
        // The coordinates are strings whose annotations use pattern #0.000000 and length 12; under
        // that pattern 31.2 reads 31.200000, and the widest longitude, -180.000000, is eleven
        // characters, inside the limit.
        latitude = "";
        longitude = "";
        airportId = 0;
        districtId = 0;
        flag = 0;
        extension = "";
        super.realServiceCode = "22011801";
    }
    @Override
    public DistrictAirportDetailSearchRequest clone() {
        DistrictAirportDetailSearchRequest o = null;
        try {
            o = (DistrictAirportDetailSearchRequest)super.clone();
        }
        catch(Exception e){
            BusinessLogUtil.d("Exception", e);
        }
        return o;
    }
}
