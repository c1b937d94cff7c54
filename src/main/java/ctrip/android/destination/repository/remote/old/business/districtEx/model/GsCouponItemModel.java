/*
 * Holds the five display strings of a single coupon (title, expireDesc, moneyDesc, moneyExtraDesc
 * and tip) at slots 0 to 4. GsCouponModelModel keeps a list of these in gsCouponItems.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class GsCouponItemModel extends CtripBusinessBean implements Cloneable {
    /**
     * title
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String title = "";

    /**
     * expireDesc
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String expireDesc = "";

    /**
     * moneyDesc
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String moneyDesc = "";

    /**
     * moneyExtraDesc
     */
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String moneyExtraDesc = "";

    /**
     * tip
     */
    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String tip = "";

    public GsCouponItemModel() {
        // Uses the same realServiceCode string as the other two coupon models.
        super.realServiceCode = "22022501";
    }

    @Override
    public GsCouponItemModel clone() {
        GsCouponItemModel result = null;
        try {
            // Each field is a String, so the shallow copy is complete. A null return signals that
            // super.clone() threw, and its trace was printed.
            result = (GsCouponItemModel) super.clone();
        } catch (Exception E) {
            E.printStackTrace();
        }
        return result;
    }
}
