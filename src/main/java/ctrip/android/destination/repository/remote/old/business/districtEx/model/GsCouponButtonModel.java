/*
 * Holds the text, imageUrl and url of a coupon button at slots 0 to 2. GsCouponModelModel embeds
 * one as buttonTwo and copies it through this class's clone().
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class GsCouponButtonModel extends CtripBusinessBean implements Cloneable {
    /**
     * text
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String text = "";

    /**
     * imageUrl
     */
    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String imageUrl = "";

    /**
     * url
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String url = "";

    public GsCouponButtonModel() {
        // Shares its realServiceCode string with GsCouponItemModel and GsCouponModelModel.
        super.realServiceCode = "22022501";
    }

    @Override
    public GsCouponButtonModel clone() {
        GsCouponButtonModel result = null;
        try {
            // The three fields are only Strings, so super.clone() is enough. A thrown exception
            // leaves null as the result.
            result = (GsCouponButtonModel) super.clone();
        } catch (Exception E) {
            E.printStackTrace();
        }
        return result;
    }
}
