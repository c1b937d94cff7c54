/*
 * Serializable bean pairing an Int32 playId with a playName string, with a shallow clone.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class PlayThemeItemModel extends CtripBusinessBean implements Cloneable {

    /**
     * Defaults to 0, so within this class an unset id cannot be told apart from an id of 0.
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int playId = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String playName = "";

    public PlayThemeItemModel() {
        super.realServiceCode = "22008901";
    }

    @Override
    public PlayThemeItemModel clone() {

        PlayThemeItemModel result = null;

        try {
            // super.clone() copies the int and the String reference, and that is enough because a
            // String cannot change in place; null comes back only if this call throws.
            result = (PlayThemeItemModel) super.clone();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

}
