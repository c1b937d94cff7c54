/*
 * Holds static helpers for the city lists. One builds a placeholder row named with the locating
 * marker and an ellipsis. The other sends a back-action trace through TraceUtil with cityType and
 * isDepart.
 */
package ctrip.android.destination.view.citylist.absviews;

import java.util.HashMap;
import java.util.Map;

import ctrip.android.destination.view.util.TraceUtil;
import ctrip.business.viewmodel.CityModel;
import ctrip.business.viewmodel.CityModelForCityList;

/**
 * Helpers of the city lists: the row shown while the city is being located, and the back action's
 * trace.
 */
public class CityUtil {
    /** Part of the locating row's name; a row whose name holds it is not clickable. */
    public static final String TAG_ITEMPROCESS_LOCATION = "定位中";

    public static CityModelForCityList getLocatingEntity() {
        CityModel city = new CityModel();
        city.cityName = TAG_ITEMPROCESS_LOCATION + "...";
        // Both name fields carry the same placeholder text, whichever one the row displays.
        city.cityName_Combine = city.cityName;
        CityModelForCityList item = new CityModelForCityList();
        item.cityModel = city;
        return item;
    }

    /** Logs that the user left a city list by its back button, with the list's type. */
    public static void recordBackAction(int cityType, boolean isDepart) {
        Map<String, Object> data = new HashMap<>();
        data.put("cityType", cityType);
        data.put("isDepart", isDepart);
        // The event is sent under the name c_back with the two values as its fields.
        TraceUtil.logTrace("c_back", data);
    }
}
