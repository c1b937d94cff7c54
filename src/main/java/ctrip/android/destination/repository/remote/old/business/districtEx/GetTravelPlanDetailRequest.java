/*
 * Request for service code 22018601 carrying one package id, default 0, serialized as an Int32 at
 * index 0. GetTravelPlanDetailResponse sets the same code, and clone is a plain super.clone()
 * copy.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class GetTravelPlanDetailRequest extends CtripBusinessBean implements Cloneable {

    // 方案Id
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, index = 0)
    public int packageId = 0;

    public GetTravelPlanDetailRequest() {
        this.realServiceCode = "22018601";
    }

    @Override
    public GetTravelPlanDetailRequest clone() {
        GetTravelPlanDetailRequest newObj = null;
        try {
            newObj = (GetTravelPlanDetailRequest)super.clone();
        } catch (Exception ex) {
            // On an exception the trace is printed and null is returned.
            ex.printStackTrace();
        }
        return newObj;
    }
    
}
