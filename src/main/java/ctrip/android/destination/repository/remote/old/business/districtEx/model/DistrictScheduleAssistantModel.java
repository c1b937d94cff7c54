/*
 * Pairs a title with a url, both empty by default, under the service code it shares with
 * DistrictRankV64Model and DistrictSummaryInfoModel.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictScheduleAssistantModel extends CtripBusinessBean implements Cloneable {
    public DistrictScheduleAssistantModel() {
        this.realServiceCode = "22014101";
    }

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String title = "";

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String url = "";

    /**
     * Both fields are immutable strings, so super.clone is the whole copy; null comes back only if
     * it throws.
     */
    public DistrictScheduleAssistantModel clone() {
        DistrictScheduleAssistantModel ret = null;
        try {
            ret = (DistrictScheduleAssistantModel) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
