/*
 * Sends a hotel coupon request only when the stored show day differs from today. It runs only from
 * a home, generic fragment or H5 container activity, and only for a logged-in member. The day is
 * recorded in PreferencesHelper before the login check, so a call made while logged out still uses
 * up that day. On success, the response's redeem flag and coupon count are sent to TraceUtil;
 * failures are ignored.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.basebusiness.sotp.models.ResponseModel;
import ctrip.android.destination.repository.remote.old.business.districtEx.HotelCouponRequest;
import ctrip.android.destination.repository.remote.old.business.districtEx.HotelCouponResponse;
import ctrip.android.destination.repository.remote.old.sender.core.DataEvent;
import ctrip.android.destination.sender.destination.help.PreferencesHelper;
import ctrip.android.destination.repository.remote.old.sender.inter.ModuleManager;
import ctrip.android.destination.view.GSHomeActivity;
import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.android.view.h5.view.H5Container;
import ctrip.business.login.CtripLoginManager;
import ctrip.foundation.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class ShowHotelCouponViewAction implements ActionHolder {
    PreferencesHelper ph;
    /**
     * Kept on the instance across calls, so a later call without a pageCode entry reuses the
     * previous value.
     */
    String pageCode = "";

    public ShowHotelCouponViewAction() {
        super();
    }

    @Override
    public void doAction(Activity activity, Map<String, String> map) {
        if (!(activity instanceof GSHomeActivity || activity instanceof GSGenericFragmentActivity
                || activity instanceof H5Container)) {
            return;
        }
        if (activity != null && map != null) {
            ph = PreferencesHelper.getInstance(activity);
            long timeStamp = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Formats the current time as a local "yyyy-MM-dd" string, which is compared with the
            // stored day below.
            String sd = sdf.format(timeStamp);
            String hotelCouponShowTime = ph.getString("sp_destination_key_hotel_show");
            // Runs when nothing is stored or the stored day differs from today, so a second call
            // on the same day does nothing.
            if (StringUtil.emptyOrNull(hotelCouponShowTime) || !hotelCouponShowTime.equals(sd)) {
                //今日没有显示过,请求接口
                if (map != null) {
                    if (map.containsKey("pageCode")) {
                        pageCode = map.get("pageCode");
                    }
                }
                ph.putString("sp_destination_key_hotel_show", sd);
                if (CtripLoginManager.isMemberLogin()) {
                    loginedInit();
                }
            }
        }
    }

    /**
     * Reads pageCode from the field, so it must run after doAction has set it.
     */
    void loginedInit() {
        HotelCouponRequest hotelCouponRequest = new HotelCouponRequest();
        hotelCouponRequest.pageCode = pageCode;
        ModuleManager.getDistrictJournalSender().sendHotelCouponRequest(new DataEvent() {
            @Override
            public void onSuccess(Object object) {
                // The result object is cast to HotelCouponResponse; any other type would throw
                // here.
                traceCouponResult((HotelCouponResponse) object);
            }

            @Override
            public void onFail(int errorCode, ResponseModel responseModel) {
            }

            public void traceCouponResult(HotelCouponResponse response) {
                Map<String, Object> message = new HashMap<>();
                message.put("coupon_redeem", response.isRedeemSuccess);
                message.put("coupon_count", response.hotelCouponItemsList.size());
                message.put("prepagecode", pageCode);
                message.put("actioncode", "gs_hotel_coupon");
                TraceUtil.TraceLog("100088", message);
            }
        }, pageCode);
    }
}
