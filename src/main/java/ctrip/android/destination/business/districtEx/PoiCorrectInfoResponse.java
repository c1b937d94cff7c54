/*
 * Holds the message string returned for a point-of-interest correction report. The constructor
 * defaults it to an empty string and sets the realServiceCode that PoiCorrectInfoRequest also
 * uses. clone() is a plain super.clone() copy, or null after logging if that call throws.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.BusinessLogUtil;

public class PoiCorrectInfoResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 返回信息
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String message;

    public PoiCorrectInfoResponse() {
        this.message = "";
        this.realServiceCode = "22016101";
    }

    @Override
    public PoiCorrectInfoResponse clone() {
        PoiCorrectInfoResponse poiCorrectInfoResponse = null;
        try {
            poiCorrectInfoResponse = (PoiCorrectInfoResponse) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return poiCorrectInfoResponse;
    }
}
