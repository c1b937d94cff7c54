/*
 * Request bean for a place search that carries a coordinate pair, a keyword, a page index and page
 * size, and a second coordinate pair, under the service code shared with XTravelSearchPoiResponse.
 * The four coordinates are Strings marked as Decimal with the pattern "#0.000000" and a length of
 * 12; under that pattern a latitude of 31.2 reads 31.200000, nine characters. Every field starts
 * as an empty string or zero, and clone returns a copy of the bean.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class XTravelSearchPoiRequest extends CtripBusinessBean implements Cloneable {
    public XTravelSearchPoiRequest() {
        super.realServiceCode = "22020901";
    }

    /**
     * lat
     */
    @SerializeField(format = "#0.000000", index = 0, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String lat = "";

    /**
     * lon
     */
    @SerializeField(format = "#0.000000", index = 1, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String lon = "";

    /**
     * 检索关键字
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String keyword = "";

    /**
     * 翻页
     */
    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int pageIndex = 0;

    /**
     * 每页数量
     */
    @SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int pageSize = 0;

    /**
     * 推荐lat
     */
    @SerializeField(format = "#0.000000", index = 5, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String picLat = "";

    /**
     * 推荐lon
     */
    @SerializeField(format = "#0.000000", index = 6, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String picLon = "";

    @Override
    public XTravelSearchPoiRequest clone() {
        // Only Strings and ints are held, so super.clone() alone builds the copy; null comes back
        // if that call throws.
        XTravelSearchPoiRequest newObj = null;
        try {
            newObj = (XTravelSearchPoiRequest) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newObj;
    }

}
