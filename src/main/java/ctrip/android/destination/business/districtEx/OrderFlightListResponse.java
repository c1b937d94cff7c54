/*
 * Holds a reply that lists flights as FlightModelModel entries, together with an int total count.
 * The constructor starts with an empty list, a zero count and the same realServiceCode as
 * OrderFlightListRequest. clone() copies through super.clone() and reassigns only the list,
 * through BusinessListUtil.cloneList.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.android.destination.business.districtEx.model.FlightModelModel;
import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.BusinessListUtil;
import ctrip.business.privateClass.BusinessLogUtil;

import java.util.ArrayList;

public class OrderFlightListResponse extends CtripBusinessBean implements Cloneable {

    /**
     * 航班信息列表
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "FlightModel", type = ctrip.business.handle.annotation.SerializeType.List)
    public ArrayList<FlightModelModel> flightInfoList;

    /**
     * 航班总数
     */
    @SerializeField(format = "", index = 1, length = 10, require = false, serverType = "Int32", type = ctrip.business.handle.annotation.SerializeType.Default)
    public int flightTotalCount;

    public OrderFlightListResponse() {
        this.flightInfoList = new ArrayList();
        // flightTotalCount is its own field and is not computed from flightInfoList.size(), so
        // nothing here keeps the two equal.
        this.flightTotalCount = 0;
        this.realServiceCode = "22016501";
    }

    @Override
    public OrderFlightListResponse clone() {
        OrderFlightListResponse orderFlightListResponse = null;
        try {
            orderFlightListResponse = (OrderFlightListResponse) super.clone();
            // If super.clone() throws, the catch logs and null is returned; if cloneList throws,
            // the copy is returned with flightInfoList as super.clone() left it.
            orderFlightListResponse.flightInfoList = BusinessListUtil.cloneList(this.flightInfoList);
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return orderFlightListResponse;
    }
}
