/*
 * Carries the parameters of a district search-suggestion query: a district id, a keyword, a
 * suggestion type, paging through start and count, optional coordinates, and a few extra tags.
 * Every field has an index from 0 to 10; the first five are marked require = true and the rest are
 * not. clone() only calls super.clone(), because every field is a primitive or an immutable
 * String.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * Summary: Region search suggestion implementation interface request 22000201
 */

public class DistrictSuggestSearchRequest extends CtripBusinessBean implements Cloneable {
    /**
     * districtId and the other two Int32 fields marked length 10 differ from searchSuggestType,
     * start and count, which are marked length 4; keep each annotation unchanged when editing a
     * field.
     */
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;
    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String", type = SerializeType.Dynamic)
    public String keyword = "";
    @SerializeField(format = "", index = 2, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int searchSuggestType = 0;
    /**
     * start and count form the result window; both default to 0 and nothing here checks their
     * range.
     */
    @SerializeField(format = "", index = 3, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int start = 0;
    @SerializeField(format = "", index = 4, length = 4, require = true, serverType = "Int32", type = SerializeType.Default)
    public int count = 0;
    /**
     * The coordinates are held as Strings but typed Decimal with format #0.000000, which means six
     * digits after the point, as in 31.230416.
     */
    @SerializeField(format = "#0.000000", index = 5, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String latitude = "";
    @SerializeField(format = "#0.000000", index = 6, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String longitude = "";
    @SerializeField(format = "", index = 7, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 8, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";
    @SerializeField(format = "", index = 9, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int beforeTravelingDistrictId = 0;
    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String batchTag = "";


    public DistrictSuggestSearchRequest() {
        this.realServiceCode = "22000201";
    }

    @Override
    public DistrictSuggestSearchRequest clone() {
        DistrictSuggestSearchRequest newBean = null;
        try {
            newBean = (DistrictSuggestSearchRequest) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newBean;
    }
}
