/*
 * Reply to HotelMapEnabledRequest under the same service code 22021401, with a single boolean at
 * serialize index 0.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class HotelMapEnabledResponse extends CtripBusinessBean implements Cloneable {

    /**
     * Defaults to false, so until a value is set the flag reads as not enabled.
     */
    @SerializeField(
            index = 0,
            type = SerializeType.Default,
            serverType = "Boolean",
            format = "",
            length = 1,
            require = false
    )
    public boolean hotelMapEnabled = false;

    public HotelMapEnabledResponse() {
        super();
        super.realServiceCode = "22021401";
    }

    /**
     * A plain super.clone() is enough because the only field is a primitive. The result is null if
     * it throws.
     */
    public HotelMapEnabledResponse clone() {
        HotelMapEnabledResponse _model = null;
        try {
            _model = (HotelMapEnabledResponse) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _model;
    }
}
