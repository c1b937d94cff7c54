/*
 * Reply to HotelMapNearbyHotPoiRequest under the same service code 22021601, carrying a list of
 * map item entity models at index 0. clone() copies the bean, then replaces the list with the
 * result of BusinessListUtil.cloneList, and returns null if any step throws.
 */
package ctrip.android.destination.repository.remote.old.business.districtEx;

import ctrip.android.destination.repository.remote.old.business.districtEx.model.GsMapItemBizEntityModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.handle.annotation.SerializeType;
import ctrip.business.util.BusinessListUtil;

import java.util.ArrayList;

public class HotelMapNearbyHotPoiResponse extends CtripBusinessBean implements Cloneable{

    /**
     * Starts as an empty list, so a fresh response can be iterated without a null check.
     */
    @SerializeField(
            index = 0,
            type = SerializeType.List,
            serverType = "GsMapItemBizEntity",
            format = "",
            length = 0,
            require = false
    )
    public ArrayList<GsMapItemBizEntityModel> poisList = new ArrayList<GsMapItemBizEntityModel>();

    public HotelMapNearbyHotPoiResponse() {
        super();
        super.realServiceCode = "22021601";
    }

    public HotelMapNearbyHotPoiResponse clone() {
        HotelMapNearbyHotPoiResponse _model = null;
        try {
            _model = (HotelMapNearbyHotPoiResponse) super.clone();
            _model.poisList = BusinessListUtil.cloneList(poisList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return _model;
    }
}
