/*
 * Wraps a single optional Int32 value, declared with the Default type and length 10 and starting
 * at 0; clone() gives a copy, or null when super.clone() throws.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 通用Int10类型返回  接口: 22016701
 */
public class BaseInt10Model extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int intValue = 0;

    public BaseInt10Model() {
        // The service code matches the one in the class comment.
        super.realServiceCode = "22016701";
    }

    @Override
    public BaseInt10Model clone() {
        BaseInt10Model target = null;
        try {
            target = (BaseInt10Model) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return target;
    }
}
