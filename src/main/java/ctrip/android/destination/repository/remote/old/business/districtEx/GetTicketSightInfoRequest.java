/*
 * Request for service code 22019001 carrying one sight id, which defaults to 0 and is serialized
 * as an Int32 at index 0. clone relies on super.clone() alone.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class GetTicketSightInfoRequest extends CtripBusinessBean implements Cloneable {

    // 景点Id
    @SerializeField(serverType = "Int32", type = SerializeType.Default, length = 10, index = 0)
    public int sightId = 0;

    public GetTicketSightInfoRequest() {
        this.realServiceCode = "22019001";
    }

    @Override
    public GetTicketSightInfoRequest clone() {
        GetTicketSightInfoRequest newObj = null;
        try {
            newObj = (GetTicketSightInfoRequest)super.clone();
        } catch (Exception ex) {
            // The exception is printed and the method then returns null.
            ex.printStackTrace();
        }
        return newObj;
    }
    
}
