/*
 * Holds the reply for service code 22010101, the same code set by the request class, which
 * declares no fields of its own. The reply carries four optional String fields, allianceId,
 * userUniqueId, sid and uidKey, at indexes 0 to 3. Each starts as an empty string, so a field
 * absent from a reply still reads as "" and not null. clone returns the superclass copy, or null
 * if that call throws.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

/**
 * 获取UidKey响应
 * service code : 22010101
 */
public class DistrictGetUidKeyResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 响应属性定义
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String allianceId = "";
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String userUniqueId = "";
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String sid = "";
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String uidKey = "";

    /**
     * 构造函数
     */
    public DistrictGetUidKeyResponse() {
        // Same code as DistrictGetUidKeyRequest, so the request and its reply refer to one
        // service.
        this.realServiceCode = "22010101";
    }

    /**
     * 深度克隆方法
     */
    @Override
    public DistrictGetUidKeyResponse clone() {
        DistrictGetUidKeyResponse o = null;
        try {
            o = (DistrictGetUidKeyResponse) super.clone();
        } catch (Exception e) {
            // The failure is only logged and o stays null, so callers must expect a null copy.
            BusinessLogUtil.d("Exception", e);
        }
        return o;
    }
}
