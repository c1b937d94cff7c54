/*
 * Holds one day of a travel plan: its node id, a memo, the districts it covers and full POI detail
 * entries, annotated for the CtripBusinessBean serializer at indexes 0 to 3. clone copies the day
 * and takes both lists from BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class TravelPlanDayDetailModel extends CtripBusinessBean implements Cloneable {
    // 行程日节点ID
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int travelPlanNodeId = 0;

    // 行程日节点备注
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String memo = "";

    // 行政区信息
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "ScheduleDistrictSummary", type = SerializeType.List)
    public ArrayList<ScheduleDistrictSummaryModel> districtIdInfosList = new ArrayList<>();

    // 	POI
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "SchedulePoiDetail", type = SerializeType.List)
    public ArrayList<SchedulePoiDetailModel> poiInfosList = new ArrayList<>();

    public TravelPlanDayDetailModel() {
        super();
        // Set after super(), so it replaces any service code the parent constructor assigned.
        this.realServiceCode = "22018601";
    }

    @Override
    public TravelPlanDayDetailModel clone() {
        TravelPlanDayDetailModel obj = null;
        try {
            obj = (TravelPlanDayDetailModel) super.clone();
            // super.clone left both list references shared with the original; each is replaced in
            // turn with the result of BusinessListUtil.cloneList.
            obj.districtIdInfosList = BusinessListUtil.cloneList(this.districtIdInfosList);
            obj.poiInfosList = BusinessListUtil.cloneList(this.poiInfosList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Null only if super.clone threw; if a list copy threw, the copy is still returned with
        // any list not yet replaced shared with the original.
        return obj;
    }
}
