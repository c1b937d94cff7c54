/*
 * Describes one entry point on a destination or trip category page: its page type number, a new
 * flag, the schema to open, a title, an icon and a corner label image. Every field is optional and
 * starts at 0, false or empty; clone() returns a copy or null.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 目的地/行程分类入口页配置信息 ； 接口:  22014101
 */
public class BusinessEntryModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int entryType = 0;//入口页面类型
    @SerializeField(format = "", index = 1, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isNew = false;//是否为新
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String schema = "";//携程schema
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String title = "";//标题
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String iconUrl = "";//Icon地址
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String labelImageUrl = "";//角标图url

    public BusinessEntryModel() {
        // Matches the code in the class comment, which BaseUserInfoModel and BookingInfoV64Model
        // also set.
        super.realServiceCode = "22014101";
    }

    @Override
    public BusinessEntryModel clone() {
        // Null when super.clone() throws.
        BusinessEntryModel target = null;
        try {
            target = (BusinessEntryModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return target;
    }
}
