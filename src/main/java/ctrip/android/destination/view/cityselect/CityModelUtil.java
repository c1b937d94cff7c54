/*
 * Turns a city name into a CityModel by making one Bus data call, picked by the location type
 * string. The hotel lookup tries the name alone first. It falls back to a name-plus-coordinate
 * query when that gives nothing or a model whose cityID is 0. resolveCityModelFromLocation feeds
 * the city of the cached geo address into the same lookup. A null name or an unrecognized type
 * gives null.
 */
package ctrip.android.destination.view.cityselect;

import ctrip.android.bus.Bus;
import ctrip.android.location.CTCoordinate2D;
import ctrip.android.location.CTGeoAddress;
import ctrip.android.location.CTLocationUtil;
import ctrip.business.citylist.CityModel;

import org.json.JSONException;
import org.json.JSONObject;

public class CityModelUtil {

    public static CityModel resolveCityModel(String locationType, String cityName) {
        CityModel selectCityModel = null;
        if (cityName == null) {
            return null;
        }
        // The fallback runs only when a cached coordinate exists. Without one, the first result is
        // returned as is, even if it is null or has cityID 0.
        if ("hotelLocation".equals(locationType)) {
            JSONObject obj = new JSONObject();
            // A JSONException is only printed, so the Bus call still runs with whatever the object
            // holds.
            try {
                obj.put("city_name", cityName);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            selectCityModel = (CityModel) Bus.callData(null,"hotel/db/get_city_model_by_name", obj);
            if (selectCityModel == null || selectCityModel.cityID == 0) {
                CTCoordinate2D coordinate = CTLocationUtil.getCachedCoordinate();
                if (coordinate != null) {
                    JSONObject queryCondification = new JSONObject();
                    try {
                        queryCondification.put("city_name", cityName);
                        queryCondification.put("latitude", coordinate.latitude);
                        queryCondification.put("longitude", coordinate.longitude);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    selectCityModel = (CityModel) Bus.callData(null,"hotel/db/get_city_model_and_compare_distance", queryCondification);
                }
            }
        } else if ("trainLocation".equals(locationType)) {
            // The train and destination lookups pass the bare name string instead of a JSON query.
            selectCityModel = (CityModel) Bus.callData(null,"train/get_station", cityName );
        } else if ("destinationLocation".equals(locationType)) {
            selectCityModel = (CityModel) Bus.callData(null,"destination/getCityByName", cityName );
        }
        return selectCityModel;
    }

    public static CityModel resolveCityModelFromLocation(String locationType) {
        CTGeoAddress address = CTLocationUtil.getCachedGeoAddress();
        String cityName = null;
        // No cached address gives null. A null city on the address is passed on and also ends as
        // null.
        if (address != null) {
            cityName = address.city;
            return resolveCityModel(locationType, cityName);
        }

        return null;
    }
}
