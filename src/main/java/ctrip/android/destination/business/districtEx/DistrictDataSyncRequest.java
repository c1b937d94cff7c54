/*
 * Holds a request for service code 22009901 that carries dataFor and districtVersion, with
 * optional flag and extension. DistrictDataSyncResponse sets the same code. No field here is
 * marked required.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictDataSyncRequest extends CtripBusinessBean implements Cloneable {
    /**
     * dataFor is a plain int. Values outside the four listed are not rejected here, and the
     * default of 0 is not one of them.
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32",
                    type = SerializeType.Default)
    public int dataFor = 0;        // 获取数据目的，1：有权限会员；2：有权限非会员；3：无权限会员；4：无权限非会员

    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32",
                    type = SerializeType.Default)
    public int districtVersion = 0;        // 目的地数据版本

    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32",
                    type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String",
                    type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictDataSyncRequest() {
        super.realServiceCode = "22009901";
    }

    @Override
    public DistrictDataSyncRequest clone() {
        // Every field is a primitive or a String, so super.clone copies all of them. A failure is
        // logged and null is returned.
        DistrictDataSyncRequest cloneModel = null;
        try {
            cloneModel = (DistrictDataSyncRequest)super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
