/*
 * Request for map configuration with no parameters of its own: the constructor only sets the
 * service code, and clone() returns super.clone(), or null if that throws.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;

public class GetMapConfigRequest extends CtripBusinessBean implements Cloneable {

    public GetMapConfigRequest() {
        this.realServiceCode = "22021101";
    }

    @Override
    public GetMapConfigRequest clone() {
        GetMapConfigRequest newBean = null;
        try {
            newBean = (GetMapConfigRequest) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newBean;
    }
}
