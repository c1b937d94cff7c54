/*
 * Holds the parameters for a paged POI search: keyword, sort type and page are required, and
 * latitude, longitude, flag and extension are optional. The coordinates are Strings with Decimal
 * metadata and a pattern of six fraction digits. The constructor sets the service code shared with
 * DistrictJournalPoiSearchResponse. clone makes a shallow copy, which needs nothing more because
 * all fields are primitives or Strings.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictJournalPoiSearchRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 描述 : 关键词
     */
    @SerializeField(format = "", index = 0, length = 0,require = true, serverType = "String", type = SerializeType.Dynamic)
    public String keyWord = "";
    /**
     * 描述 : 排序类型
     */
    @SerializeField(format = "", index = 1, length = 4,require = true, serverType = "Int32", type = SerializeType.Default)
    public int sortType = 0;
    /**
     * 描述 : 页码
     */
    @SerializeField(format = "", index = 2, length = 4,require = true, serverType = "Int32", type = SerializeType.Default)
    public int pageIndex = 0;
    /**
     * 描述 : 纬度
     */
    @SerializeField(format = "#0.000000", index = 3, length = 12,require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String latitude = "";
    /**
     * 描述 : 经度
     */
    @SerializeField(format = "#0.000000", index = 4, length = 12,require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String longitude = "";
    /**
     * Index 5; the fields from index 3 on are optional.
     */
    @SerializeField(format = "", index = 5, length = 10,require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    /**
     * Dynamic String at the last index, 6.
     */
    @SerializeField(format = "", index = 6, length = 0,require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictJournalPoiSearchRequest() {
        // DistrictJournalPoiSearchResponse sets the identical code.
        realServiceCode = "22004601";
    }

    @Override
    public DistrictJournalPoiSearchRequest clone() {

        DistrictJournalPoiSearchRequest classBack = null;
        try {

            // Strings are immutable, so sharing them between copy and original is harmless.
            classBack = (DistrictJournalPoiSearchRequest) super.clone();

        } catch (Exception e) {

            // A failed copy is logged and yields null.
            BusinessLogUtil.d("Exception", e);
        }

        return classBack;
    }
}
