/*
 * Wraps a single optional Int64 value in a Java long, declared with the Int20 serialize type and
 * length 0 and starting at 0L; clone() gives a copy, or null when super.clone() throws.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 通用Int20 类型返回.   接口：22008701
 */
public class BaseInt20Model extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "Int64", type = SerializeType.Int20)
    public long longValue = 0L;

    public BaseInt20Model() {
        // Sets the service code named in the class comment.
        super.realServiceCode = "22008701";
    }

    @Override
    public BaseInt20Model clone() {
        BaseInt20Model target = null;
        try {
            target = (BaseInt20Model) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return target;
    }
}
