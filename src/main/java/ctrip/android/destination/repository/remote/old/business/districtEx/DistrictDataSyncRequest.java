/*
 * Request bean that shares its service code with DistrictDataSyncResponse, holding three Int32
 * fields and a string extension, all optional and defaulting to zero or empty. Because every field
 * is a primitive or String, clone() needs only super.clone() and adds no further step.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictDataSyncRequest extends CtripBusinessBean implements Cloneable {
    /**
     * dataFor, districtVersion and flag take index 0 to 2 as Int32 values; a request nobody fills
     * still carries zeros in all three.
     */
    @SerializeField(index = 0, format = "", length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
    public int dataFor = 0;

    @SerializeField(index = 1, format = "", length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
    public int districtVersion = 0;

    @SerializeField(index = 2, format = "", length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
    public int flag = 0;

    /**
     * extension uses SerializeType.Dynamic with length 0, unlike the Int32 fields above, which
     * declare length 10.
     */
    @SerializeField(index = 3, format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String extension = "";

    public DistrictDataSyncRequest() {
        super.realServiceCode = "22009901";
    }

    /**
     * On failure the stack trace is printed and null is returned, since result is only ever
     * assigned by super.clone().
     */
    public DistrictDataSyncRequest clone() {
        DistrictDataSyncRequest result = null;
        try {
            result = (DistrictDataSyncRequest)super.clone();
            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
            return result;
        }
    }
}
