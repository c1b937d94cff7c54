/*
 * Holds whether a car option exists and the schema string that goes with it; both are optional,
 * starting false and empty, and clone() returns a copy or null.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 用车信息
 *
 *
 * 接口：22013601
 */
public class CarInfoModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean hasCar = false;//是否有车
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String carUrl = "";//车schema

    public CarInfoModel() {
        // Same service code as BaseStringModel, as the class comment states.
        super.realServiceCode = "22013601";
    }

    @Override
    public CarInfoModel clone() {
        CarInfoModel target = null;
        try {
            target = (CarInfoModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return target;
    }
}
