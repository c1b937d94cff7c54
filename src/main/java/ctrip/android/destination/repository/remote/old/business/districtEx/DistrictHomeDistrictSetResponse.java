/*
 * Reply bean for the code it shares with DistrictHomeDistrictSetRequest, holding a boolean result,
 * a resultMessage string, and flag and extension. All four fields are primitives or Strings, so
 * clone() is super.clone() with nothing further.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictHomeDistrictSetResponse extends CtripBusinessBean implements Cloneable {
    /**
     * Defaults to false, so a bean whose result was never filled reads false.
     */
    @SerializeField(index = 0, format = "", length = 1, require = false, type = SerializeType.Default, serverType = "Boolean")
    public boolean result = false;

    /**
     * resultMessage starts empty and is a Dynamic string with no length limit set.
     */
    @SerializeField(index = 1, format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String resultMessage = "";

    @SerializeField(index = 2, format = "", length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
    public int flag = 0;

    @SerializeField(index = 3, format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String extension = "";

    public DistrictHomeDistrictSetResponse() {
        super.realServiceCode = "22013201";
    }

    public DistrictHomeDistrictSetResponse clone() {
        // Inside clone() the local named result shadows the boolean result field; it refers to the
        // copy, not the flag.
        DistrictHomeDistrictSetResponse result = null;
        try {
            result = (DistrictHomeDistrictSetResponse)super.clone();
            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
            return result;
        }
    }
}
