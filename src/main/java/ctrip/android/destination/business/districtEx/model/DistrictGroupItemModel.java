/*
 * Carries one group item at positions 0 to 4: an Int32 groupId, a title, an Int32 type, an Int32
 * price and a link. Unlike DistrictAirportTicketDtoModel, price here is a whole Int32 rather than
 * text. Clone returns a copy or null.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictGroupItemModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int groupId = 0;

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String title = "";

    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int type = 0;

    /**
     * Being an int, price holds no fraction: a value such as 199 stays 199, and 199.5 cannot be
     * stored.
     */
    @SerializeField(format = "", index = 3, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int price = 0;

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String linkUrl = "";

    public DistrictGroupItemModel() {
        realServiceCode = "22006701";
    }
    @Override
    public DistrictGroupItemModel clone() {
        DistrictGroupItemModel cModel = null;
        try {
            cModel = (DistrictGroupItemModel) super.clone();
        } catch (Exception ex) {
            // The exception is only logged, leaving cModel null for the return.
            BusinessLogUtil.d("Exception", ex);
        }
        return cModel;
    }
}
