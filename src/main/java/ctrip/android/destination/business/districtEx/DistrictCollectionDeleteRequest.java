/*
 * Holds the fields for removing a collected resource: the district, the resource and its type, and
 * the user, plus optional flag and extension. The constructor sets service code 22001101.
 * DistrictCollectionDeleteResponse sets the same code, which pairs the two classes. clone gives
 * callers a separate instance to change.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictCollectionDeleteRequest extends CtripBusinessBean implements Cloneable {
    /**
     * The first four fields are marked require = true, at index 0 to 3. flag and extension, at
     * index 4 and 5, are the only optional ones.
     */
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32",
                    type = SerializeType.Default)
    public int districtId = 0;        // 落地页districId

    @SerializeField(format = "", index = 1, length = 10, require = true, serverType = "Int32",
                    type = SerializeType.Default)
    public int resourceId = 0;

    @SerializeField(format = "", index = 2, length = 4, require = true, serverType = "Int32",
                    type = SerializeType.Default)
    public int resourceType = 0;        // 资源类型：1标签，2 目的地，3 Poi， 4文章， 5 锦囊

    @SerializeField(format = "", index = 3, length = 0, require = true, serverType = "String",
                    type = SerializeType.Dynamic)
    public String userId = "";        // 用户Id

    @SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32",
                    type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "String",
                    type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictCollectionDeleteRequest() {
        // realServiceCode is inherited from CtripBusinessBean. Because the constructor sets it,
        // every new instance carries the code without the caller setting it.
        super.realServiceCode = "22001101";
    }

    @Override
    public DistrictCollectionDeleteRequest clone() {
        // Every field is a primitive or a String, so nothing is re-copied after super.clone. If
        // super.clone throws, the exception is only logged and null is returned, so callers must
        // check the result.
        DistrictCollectionDeleteRequest cloneModel = null;
        try {
            cloneModel = (DistrictCollectionDeleteRequest)super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
