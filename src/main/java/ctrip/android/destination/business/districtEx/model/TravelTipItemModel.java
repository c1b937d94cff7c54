/*
 * Wraps a single travel tip String, which starts empty and is serialized at index 0. It has a
 * fixed service code and a clone that returns null on failure.
 */
package ctrip.android.destination.business.districtEx.model;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.privateClass.BusinessLogUtil;

public class TravelTipItemModel extends CtripBusinessBean implements Cloneable {
    /**
     * 旅游贴士
     **/
    @SerializeField(serverType = "String",
            format = "",
            length = 0,
            index = 0,
            require = false,
            type = SerializeType.Dynamic)
    public String travelTip = "";


    public TravelTipItemModel() {
        realServiceCode = "22006101";
    }

    @Override
    public TravelTipItemModel clone() {
        TravelTipItemModel ret = null;
        try {
            // The only field is an immutable String, so nothing needs copying after super.clone.
            ret = (TravelTipItemModel) super.clone();
        } catch (Exception e) {
            // A failed copy is only logged, and the method returns null.
            BusinessLogUtil.d("Exception", e);
        }
        return ret;
    }

}
