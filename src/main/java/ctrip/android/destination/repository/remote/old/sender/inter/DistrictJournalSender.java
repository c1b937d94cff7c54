/*
 * Declares the hotel coupon call: the annotation binds it to HotelCouponRequest, and the pageCode
 * argument fills that bean's pageCode field.
 */
package ctrip.android.destination.repository.remote.old.sender.inter;

import ctrip.android.destination.repository.remote.old.business.districtEx.HotelCouponRequest;
import ctrip.android.destination.repository.remote.old.business.districtEx.HotelCouponResponse;
import ctrip.android.basebusiness.sotp.models.SenderResultModel;
import ctrip.android.destination.repository.remote.old.sender.common.ProtcolParam;
import ctrip.android.destination.repository.remote.old.sender.common.RequestParam;
import ctrip.android.destination.repository.remote.old.sender.core.DataEvent;

/**
 * The hotel coupon of a page.
 */
public interface DistrictJournalSender {

    /**
     * The reply goes to the DataEvent typed as HotelCouponResponse. A null or empty pageCode
     * leaves the field at the bean's default.
     */
    @RequestParam(requestBean = HotelCouponRequest.class)
    SenderResultModel sendHotelCouponRequest(DataEvent<HotelCouponResponse> dataEvent,
                                             @ProtcolParam(fieldName = "pageCode") String pageCode);
}
