/*
 * Result of UpdateTravelPlanRequest under the same code 22018801. isSuccess tells whether the
 * update went through, and travelPlanId carries the plan id sent back. Both stay at false and 0
 * until the reply fills them.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 提交日期攻略编辑结果返回类型
 */
public class UpdateTravelPlanResponse extends CtripBusinessBean implements Cloneable {

    public UpdateTravelPlanResponse() {
        realServiceCode = "22018801";
    }

    // 更新结果是否成功
    @SerializeField(
            type = SerializeType.Default,
            require = false,
            serverType = "Boolean",
            format = "",
            index = 0,
            length = 1)
    public boolean isSuccess = false;
    // 返回对应的PackId
    @SerializeField(
            type = SerializeType.Default,
            require = false,
            serverType = "Int32",
            format = "",
            index = 1,
            length = 10)
    public int travelPlanId = 0;

    /**
     * A boolean and an int are fully copied by super.clone(). Null is returned on failure.
     */
    @Override
    public UpdateTravelPlanResponse clone() {
        UpdateTravelPlanResponse cloneObj = null;

        try {
            cloneObj = (UpdateTravelPlanResponse) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cloneObj;
    }


}
