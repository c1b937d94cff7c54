/*
 * Holds the reply to the district search-suggestion call: a total count, the list of suggestion
 * items, and scalar fields such as a flag, an extension string, a district id, a special-character
 * marker and two result strings. Its constructor sets the same service code as
 * DistrictSuggestSearchRequest, so the two beans form a pair. clone() reassigns only itemList,
 * from BusinessListUtil.cloneList; the other fields are primitives or Strings.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.DistrictSuggestSearchItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * Summary: Auto suggestion search 22000201
 */

public class DistrictSuggestSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * totalCount is stored apart from itemList, so it can differ from itemList.size(); nothing in
     * this class ties the two together.
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int totalCount = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "DistrictSuggestSearchItem", type = SerializeType.List)
    public ArrayList<DistrictSuggestSearchItemModel> itemList = new ArrayList<>();
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";
    @SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;
    /**
     * Boolean fields use length 1, while the Int32 fields use length 10.
     */
    @SerializeField(format = "", index = 5, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isSpecialChar = false;
    @SerializeField(format = "", index = 6, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String aBTestResult = "";

    @SerializeField(format = "", index = 7, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String resultType = "";

    public DistrictSuggestSearchResponse() {
        this.realServiceCode = "22000201";
    }

    @Override
    public DistrictSuggestSearchResponse clone() {
        DistrictSuggestSearchResponse newBean = null;
        try {
            newBean = (DistrictSuggestSearchResponse) super.clone();
            newBean.itemList = BusinessListUtil.cloneList(this.itemList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newBean;
    }
}
