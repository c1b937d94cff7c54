/*
 * Wraps a single Int32 value in a bean with its own gateway service code; clone returns the copy
 * from super.clone(), or null if that throws.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class BaseInt10Model extends CtripBusinessBean implements Cloneable {
    /**
     * The default of 0 is also a valid value, so an unset value cannot be told apart from a real
     * zero.
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int intValue = 0; //用于保存通用的Int10类型变量值，该值入门票ID、图片ID、点评ID...

    public BaseInt10Model() {
        super.realServiceCode = "22016201";//网关service 地址
    }

    @Override
    public BaseInt10Model clone() {
        BaseInt10Model clone = null;
        try {
            clone = (BaseInt10Model) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return clone;
    }
}
