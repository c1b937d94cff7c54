/*
 * Carries one ask tag at positions 0 to 3: an Int32 id, a name, and an Int32 relationType and
 * relationId pair. The constructor sets the service code, and clone returns a copy, or null after
 * a logged failure.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictAskTagModel extends CtripBusinessBean implements Cloneable {

    /**
     * Int32 fields declare length 10, enough for the ten digits of 2147483647, the largest Int32.
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int tagId = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String tagName = "";

    /**
     * Both relation fields start at 0, so a tag that was never filled has type 0 and id 0.
     */
    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int relationType = 0;

    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int relationId = 0;

    public DistrictAskTagModel() {
        realServiceCode = "22009601";
    }
    @Override
    public DistrictAskTagModel clone() {
        DistrictAskTagModel cModel = null;
        try {
            cModel = (DistrictAskTagModel) super.clone();
        } catch (Exception ex) {
            BusinessLogUtil.d("Exception", ex);
        }
        return cModel;
    }
}
