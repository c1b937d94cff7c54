/*
 * Holds the reply for service code 22001501 with the isBeen and isWantGo Booleans, plus flag and
 * extension. Both Booleans exist whatever queryType the request set, and this class does not clear
 * the one that was not asked about.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictDesireSearchResponse extends CtripBusinessBean implements Cloneable {
    /**
     * Both Booleans start false, so an unfilled reply reads as neither been nor wanting to go.
     */
    @SerializeField(format = "", index = 0, length = 1, require = false, serverType = "Boolean",
                    type = SerializeType.Default)
    public boolean isBeen = false;        // 是去过

    @SerializeField(format = "", index = 1, length = 1, require = false, serverType = "Boolean",
                    type = SerializeType.Default)
    public boolean isWantGo = false;        // 是想去

    @SerializeField(format = "", index = 2, length = 10, require = false, serverType = "Int32",
                    type = SerializeType.Default)
    public int flag = 0;

    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String",
                    type = SerializeType.Dynamic)
    public String extension = "";

    public DistrictDesireSearchResponse() {
        super.realServiceCode = "22001501";
    }

    @Override
    public DistrictDesireSearchResponse clone() {
        // super.clone copies the two Booleans and the other values directly. A failure is logged
        // and null is returned.
        DistrictDesireSearchResponse cloneModel = null;
        try {
            cloneModel = (DistrictDesireSearchResponse)super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return cloneModel;
    }
}
