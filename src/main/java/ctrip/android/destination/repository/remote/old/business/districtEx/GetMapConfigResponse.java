/*
 * Holds the map configuration reply as a configuration string and the isMacauUseGaoDe flag, and
 * shares its service code with GetMapConfigRequest. Both fields are a String or a primitive, so
 * clone() relies on super.clone() alone and returns null if that throws.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class GetMapConfigResponse extends CtripBusinessBean implements Cloneable {
    /**
     * mapConfigInfo arrives as one String; nothing in this class parses it.
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String mapConfigInfo = "";

    @SerializeField(format = "", index = 1, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean isMacauUseGaoDe = false;

    public GetMapConfigResponse() {
        this.realServiceCode = "22021101";
    }

    @Override
    public GetMapConfigResponse clone() {
        GetMapConfigResponse newBean = null;
        try {
            newBean = (GetMapConfigResponse) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newBean;
    }
}
