/*
 * Wraps the single order id sent to ask for the flights tied to an order, serialized as a
 * dynamic-length string at index 0. The constructor defaults it to an empty string and sets
 * realServiceCode. clone() is a plain super.clone() copy, or null after logging if that call
 * throws.
 */
package ctrip.android.destination.business.districtEx;

import ctrip.business.CtripBusinessBean;
import ctrip.business.handle.annotation.SerializeField;
import ctrip.business.privateClass.BusinessLogUtil;

public class OrderFlightListRequest extends CtripBusinessBean implements Cloneable {

    /**
     * 订单号
     */
    @SerializeField(format = "", index = 0, length = 0, require = false, serverType = "String", type = ctrip.business.handle.annotation.SerializeType.Dynamic)
    public String orderId;

    public OrderFlightListRequest() {
        this.orderId = "";
        // OrderFlightListResponse sets the same code.
        this.realServiceCode = "22016501";
    }

    @Override
    public OrderFlightListRequest clone() {
        OrderFlightListRequest orderFlightListRequest = null;
        try {
            orderFlightListRequest = (OrderFlightListRequest) super.clone();
        } catch (Exception e) {
            BusinessLogUtil.d("Exception", e);
        }
        return orderFlightListRequest;
    }
}
