/*
 * Decides whether a city has group-tour products and opens their hybrid list page. Both checks
 * look a city name up in the vacation database's arrival-city list, and a missing record or a
 * cityID of 0 counts as absent. goTravelProduct resolves the destination and the cached location
 * city to their database records where it can, then builds one hybrid URL whose type is 3 when the
 * destination is the location city and 1 otherwise. The location city is re-read from the cache on
 * every call.
 */
package ctrip.android.destination.view.external;

import android.app.Activity;
import android.text.TextUtils;

import ctrip.business.database.VacationDBUtils;
import ctrip.android.destination.view.support.CityModelHelper;
import ctrip.business.database.model.VacationDBTypeEnum;
import ctrip.business.viewmodel.CityModel;
import ctrip.foundation.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class TravelProductJumper {
	
	public static boolean hasTravelProduct(CityModel cityModel) {
		return (cityModel == null) ? false : hasTravelProduct(cityModel.cityName);
	}
	
	/**
	 * 是否有跟团游产品
	 * 判定逻辑：到达城市列表中存在该城市
	 */
	public static boolean hasTravelProduct(String cityName) {
		if (!TextUtils.isEmpty(cityName)) {
			// Both branches need hasArriveCity, so the result is true exactly when the name is
			// found in the arrival-city list.
			if (getLocationCity() != null && getLocationCity().cityName.equals(cityName) && hasArriveCity(cityName)) {
				return true;
			} else if (hasArriveCity(cityName)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * 进入跟团游产品
	 * 跳转逻辑：
	 * 1、目的地为当前定位城市时 type=3
	 * 2、其他情况 type=1
	 */
	public static void goTravelProduct(Activity activity, CityModel cityModel) {
		if (cityModel == null) {
			return;
		}
		// getRealCity falls back to the passed model when the lookup fails, so destCity is never
		// null here.
		CityModel destCity = getRealCity(cityModel, VacationDBTypeEnum.VACATIONGROUP_ARRIVECITYLIST);
		CityModel currentCity;
		if (getLocationCity() == null) {
			// With no usable location city, an empty model is used, so the URL carries that
			// model's default ID and name.
			currentCity = new CityModel();
		} else {
			currentCity = getRealCity(getLocationCity(), VacationDBTypeEnum.VACATIONGROUP_ARRIVECITYLIST);
		}
		// This compares the caller's original name, not the resolved destCity, with the location
		// city.
		if (destCityIsCurrentCity(cityModel)) {
			try {
				GSH5Util.goByHybirdUrl(
						activity,
						"tour/index.html#vacationslist?salecity=" + currentCity.cityID + "&scity=" + currentCity.cityID+"&sname="+URLEncoder.encode(currentCity.cityName, "UTF-8") + "&kwd=" + URLEncoder.encode(destCity.cityName, "UTF-8")+"&type=3&from=nopage",
						null);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} else {
			try {
				GSH5Util.goByHybirdUrl(
						activity,
						"tour/index.html#vacationslist?salecity=" + currentCity.cityID + "&scity=" + currentCity.cityID+"&sname="+URLEncoder.encode(currentCity.cityName, "UTF-8") + "&kwd=" + URLEncoder.encode(destCity.cityName, "UTF-8")+"&type=1&from=nopage",
						null);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}
	
	private static boolean hasArriveCity(String cityName) {
		CityModel cityModel = VacationDBUtils.getVacationCitiesByName(cityName, VacationDBTypeEnum.VACATIONGROUP_ARRIVECITYLIST);
		// A record with cityID 0 is treated as not found.
		return !(cityModel == null || cityModel.cityID == 0);
	}
	
	private static boolean destCityIsCurrentCity(CityModel cityModel) {
		CityModel locationCity = getLocationCity();
		return locationCity != null && locationCity.cityName.equals(cityModel.cityName) && hasArriveCity(cityModel.cityName);
	}
	
	private static CityModel getRealCity(CityModel argCity, VacationDBTypeEnum dbType) {
		// The database record is preferred because it carries the arrival-list city ID needed by
		// the URL.
		CityModel cityModel = VacationDBUtils.getVacationCitiesByName(argCity.cityName, dbType);
		if (!(cityModel == null || cityModel.cityID == 0)) {
			return cityModel;
		}
		return argCity;
	}
	
	private static CityModel getLocationCity() {
		CityModel city = CityModelHelper.getCahcheLocationCity();
		// An empty name is treated like no location, so callers may use cityName after a null
		// check.
		if (city == null || StringUtil.emptyOrNull(city.cityName)) {
			return null;
		} else {
			return city;
		}
	}
}
