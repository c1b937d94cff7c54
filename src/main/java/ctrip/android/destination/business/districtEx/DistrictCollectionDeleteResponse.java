/*
 * Holds the reply for service code 22001101, the same code DistrictCollectionDeleteRequest sets.
 * It has a required Int32 code plus optional msg, flag and extension. Each field starts at 0 or an
 * empty string until it is filled.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictCollectionDeleteResponse extends CtripBusinessBean implements Cloneable {
    /**
     * code is the only field marked require = true. msg and extension start as empty strings, not
     * null, so they can be read without a null check until something assigns null.
     */
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32",
                    type = SerializeType.Default)
    public int code = 0;        // 操作结果

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String",
                    type = SerializeType.Dynamic)
    public String msg = "";

    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32",
                    type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String",
                    type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictCollectionDeleteResponse() {
        super.realServiceCode = "22001101";
    }

    @Override
    public DistrictCollectionDeleteResponse clone() {
        // There is no list or nested object here, so super.clone alone copies the values; the
        // Strings can be shared because they are immutable. A failed clone is logged and yields
        // null.
        DistrictCollectionDeleteResponse cloneModel = null;
        try {
            cloneModel = (DistrictCollectionDeleteResponse)super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
