/*
 * Carries one item at positions 0 to 4: resourseType, resourseId, an isReading flag, a publishTime
 * and content text. The constructor sets the service code, and clone returns a copy or null after
 * a logged failure.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictMyInfoItemModel extends CtripBusinessBean implements Cloneable {

    /**
     * resourseType declares length 4 while resourseId declares 10; both are Java ints.
     */
    @SerializeField(format = "", index = 0, length = 4, require = false, serverType = "Int32", type = SerializeType.Default)
    public int resourseType = 0;

    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int resourseId = 0;

    /**
     * isReading starts false and declares length 1, the width every Boolean field in this package
     * uses.
     */
    @SerializeField(format = "", index = 2, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isReading = false;

    /**
     * publishTime keeps the 14-character yyyyMMddHHmmss text as an unparsed String.
     */
    @SerializeField(format = "yyyyMMddHHmmss", index = 3, length = 14, require = false, serverType = "DateTime", type = SerializeType.Default)
    public String publishTime = "";

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String content = "";

    public DistrictMyInfoItemModel() {
        realServiceCode = "22005701";
    }

    @Override
    public DistrictMyInfoItemModel clone() {
        DistrictMyInfoItemModel cModel = null;
        try {
            cModel = (DistrictMyInfoItemModel) super.clone();
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return cModel;
    }
}
