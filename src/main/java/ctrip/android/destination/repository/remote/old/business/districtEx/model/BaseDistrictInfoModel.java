/*
 * Carries a district's basic map-switch data: ids of the district and its city, the name, the
 * cover image, and two flags for domestic location and country level. Ints start at 0, strings
 * empty and flags false, all optional, and clone() returns a copy or null.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

/**
 * 地图切换信息接口 ；接口 ：22013101
 */
public class BaseDistrictInfoModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;//行政区ID
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int cityId = 0;//城市ID
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtName = "";//行政区中文名称
    @SerializeField(format = "", index = 3, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isInChina = false;//是否位于国内
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String coverImg = "";//封面图片
    @SerializeField(format = "", index = 5, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isCountry = false;//是否是国家

    public BaseDistrictInfoModel() {
        // Tags the bean with the same service code that the class comment gives for this
        // interface.
        super.realServiceCode = "22013101";
    }

    @Override
    public BaseDistrictInfoModel clone() {
        // Returned as null if super.clone() throws; the exception is only printed.
        BaseDistrictInfoModel target = null;
        try {
            target = (BaseDistrictInfoModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return target;
    }
}
