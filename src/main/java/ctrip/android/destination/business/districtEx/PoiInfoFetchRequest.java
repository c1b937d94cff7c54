/*
 * Carries the single numeric id of a point of interest whose current details are requested,
 * serialized as an Int32 at index 0. The constructor zeroes the id and sets the realServiceCode it
 * shares with PoiInfoFetchResponse. clone() is a plain super.clone() copy.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.BusinessLogUtil;

public class PoiInfoFetchRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 唯一poi数字id
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int globalPoiId;

    public PoiInfoFetchRequest() {
        this.globalPoiId = 0;
        this.realServiceCode = "22016301";
    }

    @Override
    public PoiInfoFetchRequest clone() {
        PoiInfoFetchRequest poiInfoFetchRequest = null;
        try {
            poiInfoFetchRequest = (PoiInfoFetchRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return poiInfoFetchRequest;
    }
}
