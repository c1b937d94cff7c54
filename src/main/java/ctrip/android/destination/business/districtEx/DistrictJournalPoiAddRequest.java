/*
 * Holds the fields sent to add a point of interest: a sort type, a name, coordinates and the flag
 * and extension fields. sortType and itemName are required. Latitude and longitude are kept as
 * Strings but annotated Decimal, with a pattern of six fraction digits and length 12. The
 * constructor sets the service code shared with DistrictJournalPoiAddResponse, and clone is
 * shallow.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictJournalPoiAddRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 描述 : 排序类型
     */
    @SerializeField(format = "", index = 0, length = 4,require = true, serverType = "Int32", type = SerializeType.Default)
    public int sortType = 0;
    /**
     * 描述 : 地址名称
     */
    @SerializeField(format = "", index = 1, length = 0,require = true, serverType = "String", type = SerializeType.Dynamic)
    public String itemName = "";
    /**
     * 描述 : 纬度
     */
    @SerializeField(format = "#0.000000", index = 2, length = 12,require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String latitude = "";
    /**
     * 描述 : 经度
     */
    @SerializeField(format = "#0.000000", index = 3, length = 12,require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String longitude = "";
    /**
     * Index 4 comes after the two coordinate fields; it is optional, like everything from latitude
     * onward.
     */
    @SerializeField(format = "", index = 4, length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    /**
     * Dynamic String at index 5, the last annotated field.
     */
    @SerializeField(format = "", index = 5, length = 0,require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictJournalPoiAddRequest() {
        // DistrictJournalPoiAddResponse sets the same value.
        realServiceCode = "22004701";
    }

    @Override
    public DistrictJournalPoiAddRequest clone() {

        DistrictJournalPoiAddRequest classBack = null;
        try {

            // Every field is an int or a String, so this shallow copy needs no extra steps.
            classBack = (DistrictJournalPoiAddRequest) super.clone();

        } catch (Exception e) {

            // Logs the failure and leaves classBack null, which is what the caller receives.
            BusinessLogUtil.d("Exception", e);
        }

        return classBack;
    }
}
