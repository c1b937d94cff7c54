/*
 * Holds a line-list reply at indexes 0 to 3: flag, extension, a line count and a list of
 * DistrictLineItemModel. It shares its realServiceCode with DistrictLineListSearchRequest, and
 * clone copies the object and swaps in the list returned by BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.district;

import ctrip.android.destination.business.district.model.DistrictLineItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictLineListSearchResponse extends CtripBusinessBean implements Cloneable {
    @SerializeField (format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default) public int flag = 0;
    @SerializeField (format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic) public String extension = "";
    /**
     * districtLineCount is an Int32 of length 4, filled independently of districtLineItemList, so
     * nothing here keeps it equal to the list size.
     */
    @SerializeField (format = "", index = 2, length = 4, require = false, serverType = "Int32", type = SerializeType.Default) public int districtLineCount = 0;
    @SerializeField (format = "", index = 3, length = 0, require = false, serverType = "DistrictLineItem", type = SerializeType.List) public ArrayList<DistrictLineItemModel> districtLineItemList = new ArrayList<DistrictLineItemModel>();

    public DistrictLineListSearchResponse()
    {
        realServiceCode = "21000701";
    }

    public DistrictLineListSearchResponse clone()
    {
        DistrictLineListSearchResponse result = null;
        try {
            result = (DistrictLineListSearchResponse) super.clone();

            // Without this line the copy would share the original's list. If super.clone throws,
            // the catch returns null; if this call throws, the copy keeps the shared list.
            result.districtLineItemList = BusinessListUtil.cloneList(districtLineItemList);
        }
        catch(Exception e)
        {
            BusinessLogUtil.d("Exception", e);
        }

        return result;
    }
}
