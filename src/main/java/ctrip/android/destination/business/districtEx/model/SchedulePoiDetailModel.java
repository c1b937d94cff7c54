/*
 * Carries the full detail of one POI: ids, name, image, introduction, coordinates in three forms,
 * type, price text, district, suggested play time and an overseas flag. Each field's
 * SerializeField gives its wire index from 0 to 14, its length and its server type for the
 * CtripBusinessBean serializer. clone makes a copy that gets its own coordinate objects from
 * LatLngCoordModel.clone rather than sharing them.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * latitude and longitude travel as Decimal with pattern #0.000000 within a length of 12; that
 * pattern keeps six decimal places, so 31.2 formats as 31.200000. ggCoordModel and gdCoordModel
 * are NullableClass fields, so either may be null and readers have to check.
 */
public class SchedulePoiDetailModel extends CtripBusinessBean implements Cloneable {

    // 全局POIID
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int globalPoiId = 0;

    // POI资源ID
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int resourceId = 0;

    // POI名称
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String name = "";

    // POI图片
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String imgUrl = "";

    // POI简介
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String introduction = "";

    // 纬度
    @SerializeField(format = "#0.000000", index = 5, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String latitude = "";

    // 经度
    @SerializeField(format = "#0.000000", index = 6, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String longitude = "";

    // POI类型
    @SerializeField(format = "", index = 7, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int poiType = 0;

    // POI价格描述
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String priceDesc = "";

    // POI所属行政区id
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "Int32", type = SerializeType.Dynamic)
    public String distritId = "";

    // POI所属行政区名称
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtName = "";

    // POI建议游玩时间
    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String suggestPlayTime = "";

    //POI所属的谷歌经纬度
    @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "LatLngCoord", type = SerializeType.NullableClass)
    public LatLngCoordModel ggCoordModel = new LatLngCoordModel();

    //POI所属的高德经纬度
    @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "LatLngCoord", type = SerializeType.NullableClass)
    public LatLngCoordModel gdCoordModel = new LatLngCoordModel();

    // POI是否境外
    @SerializeField(format = "", index = 14, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isOverseas = false;

    public SchedulePoiDetailModel() {
        super();
        // Assigned after super(), so it replaces any realServiceCode the parent constructor set.
        this.realServiceCode = "22017301";
    }

    @Override
    public SchedulePoiDetailModel clone() {
        SchedulePoiDetailModel obj = null;
        try {
            // super.clone copies every field, including both coordinate references; the primitives
            // and Strings need nothing more.
            obj = (SchedulePoiDetailModel) super.clone();
            // Each coordinate is cloned only when present, so a null ggCoordModel or gdCoordModel
            // stays null in the copy instead of raising an exception.
            if (ggCoordModel != null) {
                obj.ggCoordModel = ggCoordModel.clone();
            }
            if (gdCoordModel != null) {
                obj.gdCoordModel = gdCoordModel.clone();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Null only if super.clone threw; if a coordinate clone threw, the copy is returned with
        // whichever coordinate references it still shares, after the trace is printed.
        return obj;
    }

}
