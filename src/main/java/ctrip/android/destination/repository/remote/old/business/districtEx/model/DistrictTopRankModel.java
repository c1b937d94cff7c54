/*
 * Holds one ranking entry as a serializable bean: a title, an int rankId, two image URLs and a
 * percentDesc text. Each field's SerializeField index, running 0 through 4, fixes its slot, and
 * clone() returns a field-by-field copy.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictTopRankModel extends CtripBusinessBean implements Cloneable {
    /**
     * title
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String title = "";

    /**
     * rankId
     */
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int rankId = 0;

    /**
     * rankImgUrl
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String rankImgUrl = "";

    /**
     * labelImageUrl
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String labelImageUrl = "";

    /**
     * percentDesc
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String percentDesc = "";

    public DistrictTopRankModel() {
        // Each construction sets the inherited realServiceCode to the same code string that
        // DistrictVisaPolicyInfoModel, DistrictVoiceInfoModel and FloatSmallAdModel assign.
        super.realServiceCode = "22014101";
    }

    @Override
    public DistrictTopRankModel clone() {
        DistrictTopRankModel result = null;
        try {
            // super.clone() makes a shallow copy, and that copy is complete here because the
            // fields are one int and Strings, which cannot be changed in place. If super.clone()
            // throws, the stack trace is printed and null is returned, so callers must check for
            // null.
            result = (DistrictTopRankModel) super.clone();
        } catch (Exception E) {
            E.printStackTrace();
        }
        return result;
    }
}
