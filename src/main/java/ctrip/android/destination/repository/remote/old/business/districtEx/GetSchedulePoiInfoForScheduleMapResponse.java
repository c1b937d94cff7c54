/*
 * Carries a list of ScheduleMapDayInfoModel entries returned for service code 22019101, the code
 * its request class also sets. The list starts empty, and clone gives the copy a list from
 * BusinessListUtil.cloneList in place of the reference super.clone() left.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.ScheduleMapDayInfoModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class GetSchedulePoiInfoForScheduleMapResponse extends CtripBusinessBean implements Cloneable {

    // 方案每天信息列表
    @SerializeField(serverType = "ScheduleMapDayInfo", type = SerializeType.List, index = 0)
    public ArrayList<ScheduleMapDayInfoModel> dayInfosList = new ArrayList<>();

    public GetSchedulePoiInfoForScheduleMapResponse() {
        this.realServiceCode = "22019101";
    }

    @Override
    public GetSchedulePoiInfoForScheduleMapResponse clone() {
        GetSchedulePoiInfoForScheduleMapResponse newObj = null;
        try {
            newObj = (GetSchedulePoiInfoForScheduleMapResponse)super.clone();
            newObj.dayInfosList = BusinessListUtil.cloneList(dayInfosList);
        } catch (Exception ex) {
            // Any exception prints its trace and returns null if super.clone() failed, or the
            // partly built copy otherwise.
            ex.printStackTrace();
        }
        return newObj;
    }
    
}
