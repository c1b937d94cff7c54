/*
 * Describes one transport option with an id, a numeric type, a display name and a cover image, all
 * serialized through SerializeField annotations, and clone returns a shallow copy.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class DistrictTransportModelModel extends CtripBusinessBean implements Cloneable {

    public DistrictTransportModelModel() {
        // Each instance is tagged with this service code through the inherited realServiceCode
        // field.
        super.realServiceCode = "22013501";
    }

    /**
     * First of two Int32 fields of length 10; transportType at index 1 has the same shape, while
     * the two strings are Dynamic with length 0.
     */
    @SerializeField(format = "", index = 0, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int transportId = 0;

    //交通方式类型；10；
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = SerializeType.Default)
    public int transportType = 0;

    //交通方式名；0；
    @SerializeField(format = "", index = 2, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String transportName = "";

    //交通方式封面；0；
    @SerializeField(format = "", index = 3, length = 0, require = false, serverType = "String", type = SerializeType.Dynamic)
    public String coverImg = "";

    @Override
    public DistrictTransportModelModel clone() {
        DistrictTransportModelModel newModel = null;
        try {
            newModel = (DistrictTransportModelModel) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        // Callers get null when super.clone throws, because the catch logs and falls through; a
        // successful copy shares only immutable strings with the source.
        return newModel;
    }
}
