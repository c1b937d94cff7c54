/*
 * Holds one configuration entry as a key and a value, both Strings in slots 0 and 1 that default
 * to empty. clone returns the super.clone copy, which is enough because both fields are immutable
 * Strings.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 类型	字段名	注释
 * String	configKey	 配置Key
 * String	configValue	 配置值
 */
public class CommonConfigInfoModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(
            index = 0,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.Dynamic,
            serverType = "String")
    public String configKey = "";
    @SerializeField(
            index = 1,
            length = 0,
            require = false,
            format = "",
            type = SerializeType.Dynamic,
            serverType = "String")
    public String configValue = "";

    public CommonConfigInfoModel() {
        // Sets a realServiceCode of its own that no sibling model uses.
        super.realServiceCode = "22022201";
    }

    @Override
    public CommonConfigInfoModel clone() {
        CommonConfigInfoModel cln = null;
        try {
            cln = (CommonConfigInfoModel)super.clone();
        }
        catch (Exception e) {
            // The trace is printed and then null is returned.
            e.printStackTrace();
        }
        return cln;
    }
}
