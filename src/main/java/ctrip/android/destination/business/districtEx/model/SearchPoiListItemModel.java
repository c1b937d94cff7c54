/*
 * Models one row of a POI search list: ids, name, comment count and score, district, image,
 * resource type, suggested play time, two optional coordinate objects and an overseas flag.
 * SerializeField on each field fixes its wire index from 0 to 12, its length and its server type
 * for the CtripBusinessBean serializer. clone duplicates the row and gives the copy separate
 * coordinate objects via LatLngCoordModel.clone.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * The Int32 fields use length 10, enough for the ten digits of 2147483647. isOverseas uses length
 * 1. commentScore is kept as a String but serialized as Decimal with pattern #0.0 and length 8, so
 * a score of 4 appears as 4.0.
 */
public class SearchPoiListItemModel extends CtripBusinessBean implements Cloneable {

    // 景点的ID
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int globalPoiId = 0;

    // 景点的名称
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String name = "";

    // 点评数量
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int commentCount = 0;

    // 行政区name
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtName = "";

    // 点评评分
    @SerializeField(format = "#0.0", index = 4, length = 8, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String commentScore = "";

    // 景点的图片url
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String imageUrl = "";

    // 景点所属的资源id
    @SerializeField(format = "", index = 6, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int resourceId = 0;

    // 景点所属的资源类型
    @SerializeField(format = "", index = 7, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int resourceType = 0;

    // 建议游玩的时间
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String suggestPlayTime = "";

    //POI所属的谷歌经纬度
    @SerializeField(format = "", index = 9, length = 0, require = false, serverType = "LatLngCoord", type = SerializeType.NullableClass)
    public LatLngCoordModel ggCoordModel = new LatLngCoordModel();

    //POI所属的高德经纬度
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "LatLngCoord", type = SerializeType.NullableClass)
    public LatLngCoordModel gdCoordModel = new LatLngCoordModel();

    //POI是否是境外POI
    @SerializeField(format = "", index = 11, length = 1, require = false, serverType = "Boolean",type=SerializeType.Default)
    public boolean isOverseas=false;

    //POI所在行政区ID
    @SerializeField(format = "", index = 12, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;

    public SearchPoiListItemModel() {
        super();
        // Assigned after super(), overriding any realServiceCode the parent constructor set.
        this.realServiceCode = "22017501";
    }


    @Override
    public SearchPoiListItemModel clone() {
        SearchPoiListItemModel obj = null;
        try {
            // After this shallow copy, all primitive and String fields are set, and both
            // coordinate fields still point at this row's objects.
            obj = (SearchPoiListItemModel) super.clone();
            // Replaced only when non-null, since these NullableClass fields may be absent; a null
            // stays null in the copy.
            if(ggCoordModel!=null) {
                obj.ggCoordModel = ggCoordModel.clone();
            }
            if(gdCoordModel!=null) {
                obj.gdCoordModel = gdCoordModel.clone();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Null only if super.clone threw; if a coordinate clone threw, the copy is returned still
        // sharing that coordinate, and the exception is printed, not rethrown.
        return obj;
    }
}
