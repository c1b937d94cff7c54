/*
 * Opens the hotel list through the bus call "hotel/list_action" with a JSON object that holds only
 * the fields that were given. -1 and empty strings mean a key is left out. The short overload uses
 * today and the day after as the dates, with no city and no sort or country value. goDiscount
 * opens an H5 discount page, and goAroundList only forwards.
 */
package ctrip.android.destination.view.external;

import android.app.Activity;
import android.content.Context;

import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.business.bus.Bus;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.DateUtil;
import ctrip.foundation.util.StringUtil;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 国际目的地酒店跳转
 *
 */
public class HotelListJumper {
    /**
     * 跳转列表页-NAtive接口
     *
     * @param context
     */
    public static void goToHotel(Context context,String locationlat,String locationlng,String distanceInfo){
        Calendar dateIn = DateUtil.getCurrentCalendar();
        Calendar dateOut = DateUtil.calculateCalendar(dateIn, Calendar.DAY_OF_MONTH, 1);

        // -1 for sort and country keeps both keys out of the JSON; the enter type is sent as 5.
        goToHotel(context,DateUtil.getCalendarStrBySimpleDateFormat(dateIn, 6),DateUtil.getCalendarStrBySimpleDateFormat(dateOut, 6),null,locationlat,locationlng,-1,-1,5,distanceInfo);
    }

    /**
     * 跳转列表页-NAtive接口
     *
     * @param context
     * @param checkIn  入住时间
     * @param checkOut 离店时间
     * @param city    外层“city”
     * @param latitude 外层“latitude”
     * @param longitude 外层 “longitude”
     * @param sortType 
     * @param countryProperty 国家属性
     * @param enterType 入口类型
     * @param distanceInfo 距离描述
     */
    public static void goToHotel(Context context,String checkIn,String checkOut,JSONObject city,String latitude,String longitude, int sortType,final int countryProperty,
                                 int enterType,String distanceInfo) {
        // The list needs a place: nothing opens without a context, or when the coordinates test as
        // empty and no city is given.
        if (null == context || (StringUtil.emptyOrNull(latitude,longitude) && null == city))
            return;

        JSONObject data = new JSONObject();
        try {
            // The dates are sent as a pair or not at all; latitude and longitude below follow the
            // same rule.
            if (!StringUtil.emptyOrNull(checkIn, checkOut)) {
                data.put("check_in", checkIn);
                data.put("check_out", checkOut);
            }

            if (null != city)
                data.put("city", city);
            if (!StringUtil.emptyOrNull(latitude, longitude)) {
                data.put("latitude", latitude);
                data.put("longitude", longitude);
            }

            if (-1 != sortType)
                data.put("sort_type", sortType);

            if (-1 != countryProperty)
                data.put("country_property", countryProperty);

            if (-1 != enterType) {
                data.put("enter_type", enterType);
            }
            if(!StringUtil.emptyOrNull(distanceInfo))
                data.put("distance_info", distanceInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Bus.callData(context, "hotel/list_action", data);
    }

    /**
     * 跳转特惠页
     *
     * @param activity
     * @param tehuiId
     */
    public static void goDiscount(Activity activity, int tehuiId) {
        CityModel localCity = CityModelHelper.getCahcheLocationCity();

        // Without a cached location city the district id falls back to 2.
        int districtId = null == localCity ? 2 : localCity.districtID;

        String content = String.format("http://m.ctrip.com/webapp/you/travels/tehui/%d.html?districtid=%d", tehuiId, districtId);

        // This is a full http URL, so goByUrl first offers it to the native handler before the H5
        // container.
        GSH5Util.goByUrl(activity, content, "");
    }

    /**
     * 跳转周边酒店
     *@param context
     *@param latitude
     *@param longitude
     *@param distanceInfo
     */
    public static void goAroundList(Activity context,String latitude,String longitude, String distanceInfo){
        goToHotel(context,latitude,longitude,distanceInfo);
    }
}
