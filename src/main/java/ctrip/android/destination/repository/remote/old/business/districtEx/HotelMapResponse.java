/*
 * Reply to HotelMapRequest under the same service code 22021201, with one list of OneTypeData
 * models at index 0. clone() copies the bean, then replaces the list with the result of
 * BusinessListUtil.cloneList, and returns null if any step throws.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.OneTypeDataModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class HotelMapResponse extends CtripBusinessBean implements Cloneable{

    /**
     * Starts empty, so callers can loop over a fresh response without a null check.
     */
    @SerializeField(
            index = 0,
            type = SerializeType.List,
            serverType = "OneTypeData",
            format = "",
            length = 0,
            require = false
    )
    public ArrayList<OneTypeDataModel> allTypeList = new ArrayList<OneTypeDataModel>();

    public HotelMapResponse() {
        super();
        super.realServiceCode = "22021201";
    }

    public HotelMapResponse clone() {
        HotelMapResponse _model = null;
        try {
            _model = (HotelMapResponse) super.clone();
            _model.allTypeList = BusinessListUtil.cloneList(allTypeList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _model;
    }
}
