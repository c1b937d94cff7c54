/*
 * Names one content-card tab with a tabName and an int tabType at slots 0 and 1, in a cloneable
 * bean.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class GsContentCardTabModel extends CtripBusinessBean implements Cloneable {
    /**
     * tabName
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String tabName = "";

    /**
     * tabType
     */
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int tabType = 0;

    public GsContentCardTabModel() {
        // Uses the same realServiceCode string as GsContentCardItemModel.
        super.realServiceCode = "22022901";
    }

    @Override
    public GsContentCardTabModel clone() {
        GsContentCardTabModel result = null;
        try {
            // The fields are one String and one int, so the shallow copy is complete. Null means
            // super.clone() threw.
            result = (GsContentCardTabModel) super.clone();
        } catch (Exception E) {
            E.printStackTrace();
        }
        return result;
    }
}
