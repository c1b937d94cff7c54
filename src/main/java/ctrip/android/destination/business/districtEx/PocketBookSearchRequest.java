/*
 * Request bean holding an integer district id and a keyword string, defaulting to zero and empty,
 * under the service code shared with PocketBookSearchResponse; clone returns a copy of the bean.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 目的地口袋书模块——检索
 *
 */
public class PocketBookSearchRequest extends CtripBusinessBean implements Cloneable {
    public PocketBookSearchRequest() {
        super.realServiceCode = "22019801";
    }

    /**
     * 目的地id
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;

    /**
     * 检索关键字
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String keyword = "";

    @Override
    public PocketBookSearchRequest clone() {
        // Neither field needs its own clone, since the int is a primitive and the String is
        // immutable; a failed super.clone() leaves newObj null.
        PocketBookSearchRequest newObj = null;
        try {
            newObj = (PocketBookSearchRequest) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newObj;
    }

}
