/*
 * Opens the hotel detail page through the bus call "hotel/detail_action", sending the hotel id,
 * the stay dates and the data type as JSON. The shorter overload fills the dates with today and
 * the day after, each formatted by DateUtil.
 */
package ctrip.android.destination.view.external;

import android.content.Context;

import ctrip.business.bus.Bus;
import ctrip.foundation.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 国际目的地酒店跳转
 *
 */
public class HotelDetailJumper {
    public static SimpleDateFormat formatT =  new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
    // 跳转详情页，入住今天、离店明天
    public static void goToHotel(Context context, int hotelId,int hotelDataType) {
        long now = System.currentTimeMillis();
        Calendar dateIn = DateUtil.getCurrentCalendar();
        Calendar dateOut = DateUtil.calculateCalendar(dateIn, Calendar.DAY_OF_MONTH, 1);

        goToHotel(context, hotelId, DateUtil.getCalendarStrBySimpleDateFormat(dateIn, 6),
                DateUtil.getCalendarStrBySimpleDateFormat(dateOut, 6),hotelDataType);
    }


    // 跳转详情页-Native接口
    public static void goToHotel(Context context, int hotelId, String checkIn, String checkOut,int hotelDataType) {
        if (null == context)
            return;

        JSONObject data = new JSONObject();
        try {
            data.put("hotel_id", hotelId);
            data.put("check_in", checkIn);
            data.put("check_out", checkOut);
            data.put("hotel_data_type",hotelDataType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Bus.callData(context, "hotel/detail_action", data);
    }

}
