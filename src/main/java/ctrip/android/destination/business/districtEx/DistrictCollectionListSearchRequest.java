/*
 * Holds query parameters for a paged collection list under service code 22000901, the same code
 * DistrictCollectionListSearchResponse sets. pageIndex and userId are marked required, while flag
 * and extension are optional.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictCollectionListSearchRequest extends CtripBusinessBean implements Cloneable {
    /**
     * Nothing here bounds pageIndex. Whatever value the caller sets, including a negative one, is
     * what the field carries.
     */
    @SerializeField(format = "", index = 0, length = 4, require = true, serverType = "Int32",
                    type = SerializeType.Default)
    public int pageIndex = 0;        // 分页

    @SerializeField(format = "", index = 1, length = 0, require = true, serverType = "String",
                    type = SerializeType.Dynamic)
    public String userId = "";        // 用户Id

    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32",
                    type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String",
                    type = SerializeType.Dynamic)
    public String extension = "";

    /**
     * The service code is fixed per instance at construction, so a caller only fills pageIndex and
     * userId before use.
     */
    public DistrictCollectionListSearchRequest() {
        super.realServiceCode = "22000901";
    }

    @Override
    public DistrictCollectionListSearchRequest clone() {
        // All fields are primitives or Strings, so the plain super.clone is the whole copy. On an
        // exception the error is logged and null comes back.
        DistrictCollectionListSearchRequest cloneModel = null;
        try {
            cloneModel = (DistrictCollectionListSearchRequest)super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
