/*
 * A request with no serialized fields of its own. It carries only service code 22015701, and
 * clone() copies just the superclass state.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictSwitchQueryRequest extends CtripBusinessBean implements Cloneable {
    public DistrictSwitchQueryRequest() {
        this.realServiceCode = "22015701";
    }

    @Override
    public DistrictSwitchQueryRequest clone() {
        try {
            return (DistrictSwitchQueryRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
            return null;
        }
    }
}
