/*
 * Serializable bean holding an image URL and a redirect URL, both defaulting to an empty string.
 * It uses the same service code as the photo gallery models.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class PlayInDisneyModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String imageUrl = "";

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String redirectUrl = "";

    public PlayInDisneyModel() {
        super.realServiceCode = "22014101";
    }

    @Override
    public PlayInDisneyModel clone() {

        PlayInDisneyModel result = null;

        try {
            // A shallow copy is enough because the only fields are Strings; on failure the stack
            // trace is printed and null is returned.
            result = (PlayInDisneyModel) super.clone();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

}
