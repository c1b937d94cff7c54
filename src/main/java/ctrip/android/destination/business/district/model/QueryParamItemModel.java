/*
 * Holds one query parameter as a type code and a string value, each annotated for serialization,
 * with a service-code constructor and a shallow clone that returns null on failure.
 */
package ctrip.android.destination.business.district.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class QueryParamItemModel extends CtripBusinessBean implements Cloneable {
    /**
     * queryType declares length 4, and queryValue is a Dynamic string at index 1.
     */
    @SerializeField(
            format = "",
            index = 0,
            length = 4,
            require = false,
            serverType = "Int32",
            type = SerializeType.Default
    )
    public int queryType = 0;

    @SerializeField(
            format = "",
            index = 1,
            length = 0,
            require = false,
            serverType = "String",
            type = SerializeType.Dynamic
    )
    public String queryValue = "";

    public QueryParamItemModel() {
        this.realServiceCode="21000501";
    }

    /**
     * Both fields are copied as-is by super.clone.
     */
    public QueryParamItemModel clone() {
        QueryParamItemModel ret = null;
        try {
            ret = (QueryParamItemModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return ret;
    }
}
