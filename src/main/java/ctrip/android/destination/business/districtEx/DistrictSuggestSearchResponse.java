/*
 * Holds the suggestion reply: a total count, a list of DistrictSuggestSearchItem entries, a flag,
 * an extension, the district id and the isSpecialChar marker. It is paired with
 * DistrictSuggestSearchRequest through service code 22000201. clone() replaces only the item list.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.DistrictSuggestSearchItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictSuggestSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * totalCount comes from the server and is not tied to itemList.size().
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int totalCount = 0;
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "DistrictSuggestSearchItem", type = SerializeType.List)
    public ArrayList<DistrictSuggestSearchItemModel> itemList = new ArrayList<>();
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int flag = 0;
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String extension = "";
    /**
     * districtId is sent back in the reply at index 4, so a response can be matched to the
     * district without keeping the request.
     */
    @SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;
    /**
     * Set when the keyword was special characters only; such a reply carries no usable items.
     */
    @SerializeField(format = "", index = 5, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isSpecialChar = false;

    public DistrictSuggestSearchResponse() {
        this.realServiceCode = "22000201";
    }

    /**
     * The copy gets itemList reassigned through BusinessListUtil.cloneList. If super.clone()
     * throws, the catch returns null.
     */
    @Override
    public DistrictSuggestSearchResponse clone() {
        DistrictSuggestSearchResponse districtSuggestSearchResponse = null;
        try {
            districtSuggestSearchResponse = (DistrictSuggestSearchResponse) super.clone();
            districtSuggestSearchResponse.itemList = BusinessListUtil.cloneList(this.itemList);
            return districtSuggestSearchResponse;
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
            return districtSuggestSearchResponse;
        }
    }
}
