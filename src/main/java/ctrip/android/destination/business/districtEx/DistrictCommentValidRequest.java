/*
 * Holds a request for service code 22008801, the code DistrictCommentValidResponse also sets. It
 * names a resource by resourceId and resourceType, with an optional globlePoiId and a nested
 * ClientScreenDataModel. The nested model is the only object field that is neither a primitive nor
 * a String, so clone copies it separately.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.ClientScreenDataModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictCommentValidRequest extends CtripBusinessBean implements Cloneable {
    /**
     * resourceId and resourceType are the only fields marked require = true.
     */
    @SerializeField(format = "", index = 0, length = 10, require = true, serverType = "Int32",
                    type = SerializeType.Default)
    public int resourceId = 0;        // Poi id

    @SerializeField(format = "", index = 1, length = 4, require = true, serverType = "Int32",
                    type = SerializeType.Default)
    public int resourceType = 0;        // 类型：1标签，2 目的地，3 Poi， 4文章， 5 锦囊

    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32",
                    type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String",
                    type = SerializeType.Dynamic)
    public String extension = "";        // 点评当前选项扩展信息，扩展字段

    /**
     * globlePoiId sits at index 4, after flag and extension, and is optional. Leaving it at 0
     * leaves the request shaped exactly as it would be without it.
     */
    @SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32",
                    type = SerializeType.Default)
    public int globlePoiId = 0;        // Global Poi Id

    /**
     * The model is created eagerly, but the field is declared SerializeType.NullableClass, so
     * callers may set it to null. clone checks for that case.
     */
    @SerializeField(format = "", index = 5, length = 0, require = false, serverType = "ClientScreenData",
                    type = SerializeType.NullableClass)
    public ClientScreenDataModel screenDataModel = new ClientScreenDataModel();        // 屏幕数据

    public DistrictCommentValidRequest() {
        super.realServiceCode = "22008801";
    }

    @Override
    public DistrictCommentValidRequest clone() {
        DistrictCommentValidRequest cloneModel = null;
        try {
            cloneModel = (DistrictCommentValidRequest)super.clone();
            // If the field is null, calling clone on it would throw a NullPointerException that
            // the catch would log. The check skips that, and either way the copy keeps null.
            if (null != screenDataModel) {
                // This gives the copy its own screen data object rather than sharing the
                // original's, so editing one request's screen data leaves the other's alone.
                cloneModel.screenDataModel = screenDataModel.clone();
            }
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
