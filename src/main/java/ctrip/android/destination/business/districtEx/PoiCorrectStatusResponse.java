/*
 * Holds the message string returned for a point-of-interest status report. The constructor
 * defaults it to an empty string and sets the realServiceCode that PoiCorrectStatusRequest also
 * uses. clone() is a plain super.clone() copy, or null after logging if that call throws.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.BusinessLogUtil;

public class PoiCorrectStatusResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 返回信息
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String message;

    public PoiCorrectStatusResponse() {
        this.message = "";
        this.realServiceCode = "22016201";
    }

    @Override
    public PoiCorrectStatusResponse clone() {
        PoiCorrectStatusResponse poiCorrectStatusResponse = null;
        try {
            poiCorrectStatusResponse = (PoiCorrectStatusResponse) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return poiCorrectStatusResponse;
    }
}
