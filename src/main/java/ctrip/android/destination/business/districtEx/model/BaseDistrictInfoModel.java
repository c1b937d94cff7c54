/*
 * Basic destination record with ids, the Chinese name, a cover image and flags for domestic and
 * country-level places, set to its own gateway service code; clone is a plain super.clone() that
 * yields null if it fails.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class BaseDistrictInfoModel extends CtripBusinessBean implements Cloneable {
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0; //目的地编号

    /**
     * Zero means no owning city, so check for zero before using the value as a city id.
     */
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int cityId = 0; //如果地标属于某个城市 此值不为0

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String districtName = ""; //目的地中文名

    /**
     * isInChina and isCountry are separate flags, so a record may set both, either one or neither.
     */
    @SerializeField(format = "", index = 3, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isInChina = false; //是否是国内的 true 国内

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String coverImg = ""; //封面图片

    @SerializeField(format = "", index = 5, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isCountry = false; //是否是国家 true是

    public BaseDistrictInfoModel() {
        super.realServiceCode = "22013101";//网关service 地址
    }

    @Override
    public BaseDistrictInfoModel clone() {
        BaseDistrictInfoModel clone = null;
        try {
            clone = (BaseDistrictInfoModel) super.clone();
        } catch (Exception e) {
            // The exception is only logged, so the caller gets null.
            BusinessLogUtil.d("Exception", e);
        }
        return clone;
    }
}
