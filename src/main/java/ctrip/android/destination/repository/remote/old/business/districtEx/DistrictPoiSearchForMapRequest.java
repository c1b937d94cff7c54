/*
 * Builds the map POI search request: a search type, a search-centre latitude and longitude, a
 * distance held as a String with serverType Double, the user's own latitude and longitude, a
 * coordinate type, a district id, POI id strings to look up, to return extra info for and to
 * exclude, paging values and a fillData flag. Its 16 fields have consecutive indexes 0 to 15, and
 * none is marked require. All four coordinates are Strings using the Decimal type with format
 * #0.000000 and length 12; under DecimalFormat rules that pattern keeps at least one integer digit
 * and six decimal places, so 31.2 reads 31.200000 (nine characters) and -121.5 reads -121.500000
 * (eleven), both within 12. clone copies the object through the superclass only.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * @Description: POI搜索（地图）
 */
public class DistrictPoiSearchForMapRequest extends CtripBusinessBean implements Cloneable {


    /**
     * 搜索类型
     * Default：0
     */
    @SerializeField(index = 0, length = 4, type = SerializeType.Default, serverType = "Int32")
    public int searchType = 0;

    /**
     * 纬度
     * Default：""
     */
    @SerializeField(format = "#0.000000", index = 1, length = 12, type = SerializeType.Decimal, serverType = "Decimal")
    public String latitude = "";

    /**
     * 经度
     * Default：""
     */
    @SerializeField(format = "#0.000000", index = 2, length = 12, type = SerializeType.Decimal, serverType = "Decimal")
    public String longitude = "";

    /**
     * 距离范围
     * Default：""
     */
    @SerializeField(index = 3, length = 12, type = SerializeType.Default, serverType = "Double")
    public String distance = "";

    /**
     * 标识号
     * Default：0
     */
    @SerializeField(index = 4, length = 10, type = SerializeType.Default, serverType = "Int32")
    public int flag = 0;

    /**
     * 扩展字段
     * Default：""
     */
    @SerializeField(index = 5, type = SerializeType.Dynamic, serverType = "String")
    public String extension = "";

    /**
     * 目的地Id
     * Default：0
     */
    @SerializeField(index = 6, length = 10, type = SerializeType.Default, serverType = "Int32")
    public int districtId = 0;

    /**
     * 用户当前纬度
     * Default：""
     */
    @SerializeField(format = "#0.000000", index = 7, length = 12, type = SerializeType.Decimal, serverType = "Decimal")
    public String userLat = "";

    /**
     * 用户当前经度
     * Default：""
     */
    @SerializeField(format = "#0.000000", index = 8, length = 12, type = SerializeType.Decimal, serverType = "Decimal")
    public String userLng = "";

    /**
     * 坐标类型
     * Default：0
     */
    @SerializeField(index = 9, length = 10, type = SerializeType.Default, serverType = "Int32")
    public int coordType = 0;

    /**
     * Poi的Id字串
     * Default：""
     */
    @SerializeField(index = 10, type = SerializeType.Dynamic, serverType = "String")
    public String poiIdsStr = "";

    /**
     * 需要POI额外返回信息的PoiId字串
     * Default：""
     */
    @SerializeField(index = 11, type = SerializeType.Dynamic, serverType = "String")
    public String needExtraReturnInfoPoiIdsStr = "";

    /**
     * 返回结果页码
     * Default：0
     */
    @SerializeField(index = 12, length = 10, type = SerializeType.Default, serverType = "Int32")
    public int pageIndex = 0;

    /**
     * 每页记录数
     * Default：0
     */
    @SerializeField(index = 13, length = 10, type = SerializeType.Default, serverType = "Int32")
    public int pageSize = 0;

    /**
     * 需要排除的poiId字串
     * Default：""
     */
    @SerializeField(index = 14, type = SerializeType.Dynamic, serverType = "String")
    public String excludePoiIdsStr = "";

    /**
     * 是否需要返回请求的POI信息
     * Default：false
     */
    @SerializeField(index = 15, length = 1, type = SerializeType.Default, serverType = "Boolean")
    public boolean fillData = false;

    /**
     * A new request starts with zeros, false for fillData and the declared String defaults;
     * pageIndex and pageSize stay 0 unless the caller sets them.
     */
    public DistrictPoiSearchForMapRequest() {
        // The same code is set in DistrictPoiSearchForMapResponse, pairing the request with its
        // reply.
        super.realServiceCode = "22013601";
    }

    @Override
    public DistrictPoiSearchForMapRequest clone() {
        // Starts as null so a failure in super.clone leaves null to be returned.
        DistrictPoiSearchForMapRequest object = null;
        try {
            // No field is reassigned: the ints, the boolean and the immutable Strings are all
            // carried by the superclass copy.
            object = (DistrictPoiSearchForMapRequest)super.clone();
        } catch (Exception e) {
            // The exception is only printed, so callers receive null when super.clone fails.
            e.printStackTrace();
        }
        return object;
    }
}
