/*
 * Carries a single package id for service code 22017301, defaulting to 0 until the caller sets it.
 * clone is a plain super.clone() copy, since the only field is a primitive.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class GetSchedulePackageRequest extends CtripBusinessBean implements Cloneable {

    // 方案id
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, index = 0)
    public int packageId = 0;

    public GetSchedulePackageRequest() {
        this.realServiceCode = "22017301";
    }

    @Override
    public GetSchedulePackageRequest clone() {
        GetSchedulePackageRequest newObj = null;
        try {
            newObj = (GetSchedulePackageRequest)super.clone();
        } catch (Exception ex) {
            // Any exception prints its trace and leaves null as the result.
            ex.printStackTrace();
        }
        return newObj;
    }
    
}
