/*
 * Carries the recommended POI list for service code 22019201 as SchedulePoiDetailModel entries
 * under the server type SchedulePoiDetail. The list starts empty, and clone gives the copy a list
 * built by BusinessListUtil.cloneList.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.SchedulePoiDetailModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class GetRecommendInfoForScheduleMapResponse extends CtripBusinessBean implements Cloneable {

    // 推荐POI列表
    @SerializeField(serverType = "SchedulePoiDetail", type = SerializeType.List, index = 0)
    public ArrayList<SchedulePoiDetailModel> poisList = new ArrayList<>();

    public GetRecommendInfoForScheduleMapResponse() {
        this.realServiceCode = "22019201";
    }

    @Override
    public GetRecommendInfoForScheduleMapResponse clone() {
        GetRecommendInfoForScheduleMapResponse newObj = null;
        try {
            newObj = (GetRecommendInfoForScheduleMapResponse)super.clone();
            // The list is reassigned so the copy does not keep the list reference that
            // super.clone() carried over.
            newObj.poisList = BusinessListUtil.cloneList(poisList);
        } catch (Exception ex) {
            // If any exception is thrown, the trace is printed and the method returns null, or a
            // partly filled copy if the failure came after super.clone().
            ex.printStackTrace();
        }
        return newObj;
    }
    
}
