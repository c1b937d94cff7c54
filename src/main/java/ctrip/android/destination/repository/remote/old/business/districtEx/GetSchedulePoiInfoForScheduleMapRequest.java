/*
 * Request for service code 22019101 with two int fields, a plan id and a type value, both
 * defaulting to 0 and serialized at indexes 0 and 1.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class GetSchedulePoiInfoForScheduleMapRequest extends CtripBusinessBean implements Cloneable {

    // 方案id
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, index = 0)
    public int planId = 0;

    // 请求方案类型
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, index = 1)
    public int type = 0;

    public GetSchedulePoiInfoForScheduleMapRequest() {
        // GetSchedulePoiInfoForScheduleMapResponse sets this same code.
        this.realServiceCode = "22019101";
    }

    @Override
    public GetSchedulePoiInfoForScheduleMapRequest clone() {
        GetSchedulePoiInfoForScheduleMapRequest newObj = null;
        try {
            // Both fields are primitives, so super.clone() alone gives the copy its own values. On
            // an exception the trace is printed and null is returned.
            newObj = (GetSchedulePoiInfoForScheduleMapRequest)super.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return newObj;
    }
    
}
