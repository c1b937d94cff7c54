/*
 * Holds a travel plan returned for service code 22018601: the package id, title, day and POI
 * counts, a list of per-day details, share and cover image urls and a departure date, indexed 0
 * through 7. In clone only travelPlanDayDetailsList is replaced on the copy, with the result of
 * BusinessListUtil.cloneList. The ints and strings come over from super.clone().
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.TravelPlanDayDetailModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

/**
 * days and poiCount are kept apart from the list, and nothing in this class checks that days
 * matches the size of travelPlanDayDetailsList. departDate is held as plain text rather than a
 * date type.
 */
public class GetTravelPlanDetailResponse extends CtripBusinessBean implements Cloneable {

    // 方案Id
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, index = 0)
    public int packageId = 0;

    // 方案标题
    @SerializeField(serverType = "String", type = SerializeType.Dynamic, index = 1)
    public String title = "";

    // 天数
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, index = 2)
    public int days = 0;

    // POI数
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, index = 3)
    public int poiCount = 0;

    // 每天详情
    @SerializeField(serverType = "TravelPlanDayDetail", type = SerializeType.List, index = 4)
    public ArrayList<TravelPlanDayDetailModel> travelPlanDayDetailsList = new ArrayList<>();

    // 分享图
    @SerializeField(serverType = "String", type = SerializeType.Dynamic, index = 5)
    public String shareImageUrl = "";

    // 封面图
    @SerializeField(serverType = "String", type = SerializeType.Dynamic, index = 6)
    public String coverImagUrl = "";

    // 旅行出发日期
    @SerializeField(serverType = "String", type = SerializeType.Dynamic, index = 7)
    public String departDate = "";

    public GetTravelPlanDetailResponse() {
        this.realServiceCode = "22018601";
    }

    @Override
    public GetTravelPlanDetailResponse clone() {
        GetTravelPlanDetailResponse newObj = null;
        try {
            newObj = (GetTravelPlanDetailResponse)super.clone();
            newObj.travelPlanDayDetailsList = BusinessListUtil.cloneList(travelPlanDayDetailsList);
        } catch (Exception ex) {
            // If the list copy throws, the trace is printed and the copy from super.clone() is
            // returned, still sharing the original list.
            ex.printStackTrace();
        }
        return newObj;
    }
    
}
