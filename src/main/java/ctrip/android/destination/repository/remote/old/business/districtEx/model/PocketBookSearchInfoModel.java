/*
 * Serializable bean holding a display text and a url, both Strings defaulting to empty. Its
 * shallow clone returns null if super.clone() throws.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class PocketBookSearchInfoModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String showText = "";

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String url = "";

    public PocketBookSearchInfoModel() {
        super.realServiceCode = "22019801";
    }

    @Override
    public PocketBookSearchInfoModel clone() {

        PocketBookSearchInfoModel result = null;

        try {
            // Strings cannot change in place, so the copy needs no further per-field copying.
            result = (PocketBookSearchInfoModel) super.clone();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

}
