/*
 * Summarizes a district as a districtId, name, imgUrl and distance under the service code shared
 * with DistrictRankV64Model and DistrictScheduleAssistantModel. distance is kept as a string, so
 * nothing here parses or compares it as a number.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictSummaryInfoModel extends CtripBusinessBean implements Cloneable {
    public DistrictSummaryInfoModel() {
        this.realServiceCode = "22014101";
    }

    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int districtId = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String name = "";

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String imgUrl = "";

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String distance = "";

    /**
     * An int and strings only, so super.clone is the full copy; null is returned if it throws.
     */
    public DistrictSummaryInfoModel clone() {
        DistrictSummaryInfoModel ret = null;
        try {
            ret = (DistrictSummaryInfoModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
