/*
 * Groups the four strings of a voice item (headIcon, title, subTitle and audioUrl) into a
 * serializable bean with indexes 0 to 3 and a shallow clone().
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictVoiceInfoModel extends CtripBusinessBean implements Cloneable {
    /**
     * headIcon
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String headIcon = "";

    /**
     * title
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String title = "";

    /**
     * subTitle
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String subTitle = "";

    /**
     * audioUrl
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String audioUrl = "";

    public DistrictVoiceInfoModel() {
        // Sets realServiceCode to the code string shared with DistrictTopRankModel and
        // DistrictVisaPolicyInfoModel.
        super.realServiceCode = "22014101";
    }

    @Override
    public DistrictVoiceInfoModel clone() {
        DistrictVoiceInfoModel result = null;
        try {
            // All four fields are Strings that default to empty, so the shallow copy is a full
            // one. A null return means super.clone() threw and its trace was printed.
            result = (DistrictVoiceInfoModel) super.clone();
        } catch (Exception E) {
            E.printStackTrace();
        }
        return result;
    }
}
