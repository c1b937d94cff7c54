/*
 * Response bean holding a scheme string, an icon URL, a display text and an integer business entry
 * type. All four fields start as empty strings or zero, so an unfilled field reads as empty rather
 * than null. The constructor stamps a fixed service code, and clone returns a copy of the bean.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class GetVLeaderInfoResponse extends CtripBusinessBean implements Cloneable {
    public GetVLeaderInfoResponse() {
        // realServiceCode is inherited from CtripBusinessBean; setting it in the constructor means
        // every instance carries the code without the caller setting it.
        super.realServiceCode = "22020101";
    }

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String vLeaderSchame = "";

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String iconUrl = "";

    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String text = "";

    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int businessEntryType = 0;

    @Override
    public GetVLeaderInfoResponse clone() {
        // newObj stays null when super.clone() throws, so the caller gets null after the stack
        // trace is printed.
        GetVLeaderInfoResponse newObj = null;
        try {
            newObj = (GetVLeaderInfoResponse) super.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newObj;
    }

}
