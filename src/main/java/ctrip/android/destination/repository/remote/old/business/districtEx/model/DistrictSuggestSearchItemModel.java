/*
 * Holds one entry of the suggest-search response: district and country identity, a resource id and
 * type, display strings such as address and commentDesc with its color, coordinates as formatted
 * strings, a distance, labels and highlight texts. Its 24 fields carry indexes 0 to 23, scalars
 * default to 0, false or an empty string, and both lists start empty. clone copies the entry and
 * gives the copy the two lists BusinessListUtil.cloneList returns.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class DistrictSuggestSearchItemModel extends CtripBusinessBean implements Cloneable {
    public DistrictSuggestSearchItemModel() {
        this.realServiceCode = "22000201";
    }

    /**
     * Declared int with Int32, unlike the long districtId in DistrictPoiSearchForMapItemModel, so
     * moving a value from that model into this field needs a narrowing cast.
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtName = "";

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String name = "";

    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int resourceId = 0;

    /**
     * resourceType and commentType declare length 4; the other Int32 fields here declare 10.
     */
    @SerializeField(format = "", index = 4, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int resourceType = 0;

    @SerializeField(format = "", index = 5, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";

    @SerializeField(format = "", index = 7, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isInChina = false;

    @SerializeField(format = "", index = 8, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isCountry = false;

    @SerializeField(format = "", index = 9, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int countryId = 0;

    @SerializeField(format = "", index = 10, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String countryName = "";

    @SerializeField(format = "", index = 11, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String coverImg = "";

    @SerializeField(format = "", index = 12, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String address = "";

    @SerializeField(format = "", index = 13, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String commentDesc = "";

    @SerializeField(format = "", index = 14, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int commentType = 0;

    @SerializeField(format = "", index = 15, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int resourceCount = 0;

    /**
     * Sent as its own string alongside commentDesc at index 13; nothing here checks that the two
     * are set together.
     */
    @SerializeField(format = "", index = 16, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String commentDescColor = "";

    @SerializeField(format = "#0.000000", index = 17, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String latitude = "";

    /**
     * Pairs with latitude at index 17; both give six fraction digits, so 121.5 would read
     * "121.500000" when the pattern is applied as a DecimalFormat pattern.
     */
    @SerializeField(format = "#0.000000", index = 18, length = 12, require = false, serverType = "Decimal", type = SerializeType.Decimal)
    public String lontitude = "";

    @SerializeField(format = "", index = 19, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String totalCountRange = "";

    @SerializeField(format = "", index = 20, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extraInfo = "";

    /**
     * Each element is a DistrictSuggestSearchItemLabelModel carrying a labelTitle and labelUrl.
     */
    @SerializeField(format = "", index = 21, length = 0, require = false, serverType = "DistrictSuggestSearchItemLabel", type = SerializeType.List)
    public ArrayList<DistrictSuggestSearchItemLabelModel> lableList = new ArrayList<>();

    @SerializeField(format = "", index = 22, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String distance = "";

    /**
     * Holds BaseStringModel elements, the same element type used for the tag lists of
     * DistrictPoiSearchForMapItemModel.
     */
    @SerializeField(format = "", index = 23, length = 0, require = false, serverType = "BaseString", type = SerializeType.List)
    public ArrayList<BaseStringModel> highLightTextsList = new ArrayList<>();

    /**
     * Copies via super.clone, then reassigns lableList and highLightTextsList to the lists
     * BusinessListUtil.cloneList returns. Exceptions are printed, not thrown: null comes back if
     * super.clone fails, and a partly copied entry if a later step fails.
     */
    public DistrictSuggestSearchItemModel clone() {
        DistrictSuggestSearchItemModel ret = null;
        try {
            ret = (DistrictSuggestSearchItemModel) super.clone();
            ret.lableList = BusinessListUtil.cloneList(this.lableList);
            ret.highLightTextsList = BusinessListUtil.cloneList(this.highLightTextsList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
