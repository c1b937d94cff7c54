/*
 * Carries the update data for one plan day: the day's node id, its memo and the POI summaries
 * attached to it, at wire indexes 0 to 2. Unlike TravelPlanDayDetailModel, it holds only
 * id-and-name summaries for its POIs. clone copies the fields and takes the POI list from
 * BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class TravelPlanDayUpdateInfoModel extends CtripBusinessBean implements Cloneable {
    //日行程ID
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int travelPlanNodeId = 0;

    //	日行程备注信息
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String memo = "";

    //关联的POI
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "SchedulePoiSummary", type = SerializeType.List)
    public ArrayList<SchedulePoiSummaryModel> poisList = new ArrayList<>();

    public TravelPlanDayUpdateInfoModel() {
        super();
        // Assigned after super(), so this value replaces any realServiceCode the parent
        // constructor set.
        this.realServiceCode = "22018801";
    }

    @Override
    public TravelPlanDayUpdateInfoModel clone() {
        TravelPlanDayUpdateInfoModel obj = null;
        try {
            obj = (TravelPlanDayUpdateInfoModel) super.clone();
            // Replaces the poisList reference that super.clone shared with the original.
            obj.poisList= BusinessListUtil.cloneList(this.poisList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Null only when super.clone threw; a failure in cloneList still returns the copy, sharing
        // poisList, and the exception is only printed.
        return obj;
    }
}
