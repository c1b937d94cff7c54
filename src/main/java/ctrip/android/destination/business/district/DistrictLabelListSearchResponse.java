/*
 * Holds a label-list reply whose only field is a list of DistrictLabelItemModel at index 0. It
 * uses the realServiceCode shared by DistrictLabelListSearchRequest, and clone returns a copy
 * holding the list returned by BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.district;

import ctrip.android.destination.business.district.model.DistrictLabelItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class DistrictLabelListSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * Starts as an empty ArrayList rather than null, so a freshly built instance can be iterated
     * without a null check.
     */
    @SerializeField (format = "", index = 0, length = 0, require = false, serverType = "DistrictLabelItem", type = SerializeType.List) public ArrayList<DistrictLabelItemModel> districtLabelItemList = new ArrayList<DistrictLabelItemModel>();

    public DistrictLabelListSearchResponse()
    {
        realServiceCode = "21010801";
    }

    public DistrictLabelListSearchResponse clone()
    {
        DistrictLabelListSearchResponse result = null;
        try {
            result = (DistrictLabelListSearchResponse) super.clone();

            result.districtLabelItemList = BusinessListUtil.cloneList(districtLabelItemList);
        }
        catch(Exception e)
        {
            // If super.clone throws, null is returned. If cloneList throws, the returned copy
            // still shares the original list.
            BusinessLogUtil.d("Exception", e);
        }

        return result;
    }
}
