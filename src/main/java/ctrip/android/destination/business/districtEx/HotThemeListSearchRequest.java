/*
 * Collects the inputs of a theme or destination search: an id, a latitude and a longitude held as
 * strings under a six-decimal Decimal format, an inChina switch, a search type, an int flag and a
 * free-form extension string. The constructor gives every field a zero, false or empty-string
 * default and sets realServiceCode. clone() returns a super.clone() copy, which is enough because
 * no field is a collection.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.BusinessLogUtil;

public class HotThemeListSearchRequest extends CtripBusinessBean implements Cloneable {

    /**
     * districtId or themeId
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int themeId;

    /**
     * 纬度
     */
    @SerializeField(format = "#0.000000", index = 1, length = 12, require = false, serverType = "Decimal", type = ctrip.business.handle.annotation.SerializeType.Decimal)
    public String latitude;

    /**
     * 经度
     */
    @SerializeField(format = "#0.000000", index = 2, length = 12, require = false, serverType = "Decimal", type = ctrip.business.handle.annotation.SerializeType.Decimal)
    public String longitude;

    /**
     * 是否国内
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "Boolean", type = ctrip.business.handle.annotation.SerializeType.Boolean)
    public boolean inChina;

    /**
     * 搜索类型
     */
    @SerializeField(format = "", index = 4, length = 4, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int searchType;

    /**
     * flag has no description of its own; it is sent as an Int32 at index 5 and defaults to 0, and
     * HotThemeListSearchResponse carries an Int32 flag of the same name.
     */
    @SerializeField(format = "", index = 5, length = 10, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int flag;

    /**
     * 扩展字段
     */
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String extension;

    /**
     * The coordinates start as empty strings rather than null; a caller with a location fills them
     * as text such as "31.230416", which has the six digits after the point that their format
     * pattern shows.
     */
    public HotThemeListSearchRequest() {
        this.themeId = 0;
        this.latitude = "";
        this.longitude = "";
        this.inChina = false;
        this.searchType = 0;
        this.flag = 0;
        this.extension = "";
        // HotThemeListSearchResponse sets the same code.
        this.realServiceCode = "22009301";
    }

    @Override
    public HotThemeListSearchRequest clone() {
        // If super.clone() throws, the catch only logs and null is returned.
        HotThemeListSearchRequest hotThemeListSearchRequest = null;
        try {
            hotThemeListSearchRequest = (HotThemeListSearchRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return hotThemeListSearchRequest;
    }
}
