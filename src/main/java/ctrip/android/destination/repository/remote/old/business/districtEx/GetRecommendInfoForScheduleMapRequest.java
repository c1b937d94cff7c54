/*
 * Request for recommendations on a schedule map: a recommendation type, a day index and a schedule
 * info id, with indices 0 to 2 and none required. All three are ints that default to 0, so clone()
 * relies on super.clone() alone and returns null if that throws.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * GC 22019201 获取地图页的推荐信息
 */

public class GetRecommendInfoForScheduleMapRequest extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int reommendType = 0;
    /**
     * dayIndex and scheduleInfoId are sent as given; nothing here checks that the day index falls
     * within the schedule.
     */
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int dayIndex = 0;
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int scheduleInfoId = 0;

    public GetRecommendInfoForScheduleMapRequest() {
        this.realServiceCode = "22019201";
    }

    @Override
    public GetRecommendInfoForScheduleMapRequest clone() {
        GetRecommendInfoForScheduleMapRequest newBean = null;
        try {
            newBean = (GetRecommendInfoForScheduleMapRequest) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newBean;
    }
}
