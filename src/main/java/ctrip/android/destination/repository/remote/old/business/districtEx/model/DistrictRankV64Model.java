/*
 * Carries one ranking entry, with imgUrl, title, redirectUrl, intro and a poiCount, under the
 * service code that DistrictScheduleAssistantModel and DistrictSummaryInfoModel also set. The four
 * text fields are dynamic-length strings that default to empty, and poiCount defaults to 0.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictRankV64Model extends CtripBusinessBean implements Cloneable {
    public DistrictRankV64Model() {
        this.realServiceCode = "22014101";
    }

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String imgUrl = "";

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String title = "";

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String redirectUrl = "";

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String intro = "";

    @SerializeField(format = "", index = 4, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int poiCount = 0;

    /**
     * Every field is an int or an immutable String, so the copy from super.clone needs no further
     * work; on failure the exception is printed and null is returned.
     */
    public DistrictRankV64Model clone() {
        DistrictRankV64Model ret = null;
        try {
            ret = (DistrictRankV64Model) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }
}
