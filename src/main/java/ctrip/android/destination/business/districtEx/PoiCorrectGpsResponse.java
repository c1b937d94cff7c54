/*
 * Holds the single message string returned after a location correction, serialized at index 0. The
 * constructor defaults it to an empty string and sets the realServiceCode used by
 * PoiCorrectGpsRequest. clone() is a plain super.clone() copy, or null if that call throws.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.BusinessLogUtil;

public class PoiCorrectGpsResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 返回信息
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String message;

    public PoiCorrectGpsResponse() {
        this.message = "";
        this.realServiceCode = "22016001";
    }

    @Override
    public PoiCorrectGpsResponse clone() {
        PoiCorrectGpsResponse poiCorrectGpsResponse = null;
        try {
            poiCorrectGpsResponse = (PoiCorrectGpsResponse) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return poiCorrectGpsResponse;
    }
}
