/*
 * Holds a keyword search reply: a result count and a list of SearchResultItemModel. It sets the
 * same realServiceCode as DistrictKeywordSearchRequest, and clone copies the object and swaps in a
 * cloned list.
 */
package ctrip.android.destination.business.district;

import ctrip.android.destination.business.district.model.SearchResultItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictKeywordSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * searchResultCount is filled independently of searchResultItemList, and the two are never
     * checked against each other here.
     */
    @SerializeField (format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) public int searchResultCount = 0;
    @SerializeField (format = "", index = 1, length = 0, require = false, serverType = "SearchResultItem", type = SerializeType.List) public ArrayList<SearchResultItemModel> searchResultItemList = new ArrayList<SearchResultItemModel>();

    public DistrictKeywordSearchResponse()
    {
        realServiceCode = "21011501";
    }

    public DistrictKeywordSearchResponse clone()
    {
        DistrictKeywordSearchResponse result = null;
        try {
            // super.clone copies the list reference, and the next line replaces it. If either step
            // throws, the catch logs it and returns null, or a copy that still shares the list.
            result = (DistrictKeywordSearchResponse) super.clone();

            result.searchResultItemList = BusinessListUtil.cloneList(searchResultItemList);
        }
        catch(Exception e)
        {
            BusinessLogUtil.d("Exception", e);
        }

        return result;
    }
}
