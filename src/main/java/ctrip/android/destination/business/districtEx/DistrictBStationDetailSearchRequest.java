/*
 * Holds the query for one B-station detail lookup: a latitude and longitude kept as strings, the
 * required bStationId, an optional districtId, and the flag and extension slots. Each public field
 * carries a SerializeField annotation giving its wire type, length, required mark and position,
 * numbered 0 to 5 without gaps. The coordinate format "#0.000000", read as a DecimalFormat
 * pattern, gives six decimals, so 31.2 would appear as 31.200000.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 查询B站点详情
 */
public class DistrictBStationDetailSearchRequest extends CtripBusinessBean implements
        Cloneable {

    /** 纬度*/
    @SerializeField(serverType = "Decimal", type = SerializeType.Decimal, format = "#0.000000", length = 12, require = false, index = 0)
    public String latitude = "";

    /** 经度*/
    @SerializeField(serverType = "Decimal", type = SerializeType.Decimal, format = "#0.000000", length = 12, require = false, index = 1)
    public String longitude = "";

    /** B站点id*/
    @SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", length = 10, require = true, index = 2)
    public int bStationId = 0;

    /** 目的地id*/
    @SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", length = 10, require = false, index = 3)
    public int districtId = 0;

    /** 保留扩展位*/
    @SerializeField(serverType = "Int32", type = SerializeType.Default, format = "", length = 10, require = false, index = 4)
    public int flag = 0;

    /** 扩展字段K/V*/
    @SerializeField(serverType = "String", type = SerializeType.Dynamic, format = "", length = 0, require = false, index = 5)
    public String extension = "";

    public DistrictBStationDetailSearchRequest()
    {
        // Sets the service code on the base bean; DistrictBStationDetailSearchResponse sets the
        // same code in its constructor.
        super.realServiceCode = "22013501";
    }

    /**
     * Every field is an int or an immutable String, so the copy from super.clone() needs no
     * further work; any exception is logged and null is returned.
     */
    @Override
    public DistrictBStationDetailSearchRequest clone() {
        DistrictBStationDetailSearchRequest newBean = null;
        try
        {
            newBean = (DistrictBStationDetailSearchRequest)super.clone();
        }
        catch(Exception e)
        {
            BusinessLogUtil.d("Exception", e);
        }
        return newBean;
    }
}
