/*
 * Reply to TravelPlanSearchPoiRequest under code 22018701. It carries one list of
 * SearchPoiListItemModel results, which starts empty rather than null.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.SearchPoiListItemModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class TravelPlanSearchPoiResponse extends CtripBusinessBean implements Cloneable {

    public TravelPlanSearchPoiResponse() {
        realServiceCode = "22018701";
    }

    // 不能为空
    @SerializeField(
            type = SerializeType.List,
            require = false,
            serverType = "SearchPoiListItem",
            format = "",
            index = 0,
            length = 0)
    public ArrayList<SearchPoiListItemModel> poisList = new ArrayList<SearchPoiListItemModel>();

    @Override
    public TravelPlanSearchPoiResponse clone() {
        TravelPlanSearchPoiResponse cloneObj = null;

        try {
            cloneObj = (TravelPlanSearchPoiResponse) super.clone();
            // super.clone() copies only the list reference, so this line gives the clone the
            // cloneList result instead of this object's ArrayList.
            cloneObj.poisList = (ArrayList<SearchPoiListItemModel>) BusinessListUtil.cloneList(this.poisList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cloneObj;
    }


}
