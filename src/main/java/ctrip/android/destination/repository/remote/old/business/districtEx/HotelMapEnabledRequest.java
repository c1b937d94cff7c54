/*
 * Request body for service code 22021401, the same code HotelMapEnabledResponse sets. It has no
 * serialized fields, so clone() only calls super.clone() and returns null if that throws.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;

public class HotelMapEnabledRequest extends CtripBusinessBean implements Cloneable {

    public HotelMapEnabledRequest() {
        super();
        super.realServiceCode = "22021401";
    }

    public HotelMapEnabledRequest clone() {
        HotelMapEnabledRequest _model = null;
        try {
            _model = (HotelMapEnabledRequest) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _model;
    }
}
