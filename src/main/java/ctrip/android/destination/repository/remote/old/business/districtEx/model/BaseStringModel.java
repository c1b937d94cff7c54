/*
 * Wraps a single optional string that starts empty rather than null; BusinessItemInfoModel uses it
 * as the element type of its tag lists.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 通用String类型返回.  接口：22013601
 */
public class BaseStringModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String stringValue = "";

    public BaseStringModel() {
        // CarInfoModel sets this same service code.
        super.realServiceCode = "22013601";
    }

    @Override
    public BaseStringModel clone() {
        // Null if super.clone() throws.
        BaseStringModel target = null;
        try {
            target = (BaseStringModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return target;
    }
}
