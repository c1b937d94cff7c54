/*
 * Serializable bean for one recommended flight, holding departure and landing district names, a
 * price, a redirect URL, an image URL and a hasTax flag at annotation indexes 0 to 5. clone() is a
 * shallow copy because every field is a String or a boolean.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;

public class RecommendFlightInfoModel extends CtripBusinessBean implements Cloneable {

    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String takeOffDistrictName = "";

    @SerializeField(format = "", index = 1, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String landingDistrictName = "";

    /**
     * The price is carried as a String with no format pattern, not as a number, so any arithmetic
     * on it needs a parse first.
     */
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String flightPrice = "";

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String redirectUrl = "";

    @SerializeField(format = "", index = 4, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String imgUrl = "";

    /**
     * A Boolean with length 1 and a default of false, so an unfilled bean reads as hasTax false.
     */
    @SerializeField(format = "", index = 5, length = 1, require = false, serverType = "Boolean", type = SerializeType.Default)
    public boolean hasTax = false;

    public RecommendFlightInfoModel() {
        super.realServiceCode = "22013801";
    }

    @Override
    public RecommendFlightInfoModel clone() {

        RecommendFlightInfoModel result = null;

        try {
            result = (RecommendFlightInfoModel) super.clone();

        } catch (Exception e) {
            // The failure is only printed, and result stays null.
            e.printStackTrace();
        }

        return result;
    }

}
