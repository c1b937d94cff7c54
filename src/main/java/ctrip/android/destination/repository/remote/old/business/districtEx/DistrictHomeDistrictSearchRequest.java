/*
 * Request bean that sends only an Int32 flag and a string extension, under the service code it
 * shares with DistrictHomeDistrictSearchResponse.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class DistrictHomeDistrictSearchRequest extends CtripBusinessBean implements Cloneable {
    /**
     * Both fields are optional (require = false) and default to 0 and the empty string.
     */
    @SerializeField(index = 0, format = "", length = 10, require = false, type = SerializeType.Default, serverType = "Int32")
    public int flag = 0;

    @SerializeField(index = 1, format = "", length = 0, require = false, type = SerializeType.Dynamic, serverType = "String")
    public String extension = "";

    public DistrictHomeDistrictSearchRequest() {
        super.realServiceCode = "22013101";
    }

    /**
     * No field needs more than super.clone(); an exception prints its trace and yields null.
     */
    public DistrictHomeDistrictSearchRequest clone() {
        DistrictHomeDistrictSearchRequest result = null;
        try {
            result = (DistrictHomeDistrictSearchRequest)super.clone();
            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
            return result;
        }
    }
}
