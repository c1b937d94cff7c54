/*
 * Looks a city up by name in the nearby-city list of the vacation database. Both methods treat a
 * missing row and a cityID of 0 alike, as not found. So hasCityInSelect is true exactly when
 * getVacationCityId returns a non-zero id.
 */
package ctrip.android.destination.view.external;

import ctrip.business.database.VacationDBUtils;
import ctrip.business.database.model.VacationDBTypeEnum;
import ctrip.business.viewmodel.CityModel;

/**
 * 度假brand
 * 
 *
 */
public class GSVacationUtil {

	/**
	 * 判断度假选择城市中是否有传入name的城市
	 * 
	 * @param cityName
	 */
	public static boolean hasCityInSelect(String cityName) {
		CityModel cityModel = VacationDBUtils.getVacationCitiesByName(
				cityName, VacationDBTypeEnum.VACATIONNEARBY_CITYLIST);
		if (cityModel != null && cityModel.cityID != 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 根据度假选择城市的名字，返回id。
	 * 如果没有该城市返回0.如果有该城市返回该城市id
	 * 
	 * @param cityName
	 */
	public static int getVacationCityId(String cityName) {
		CityModel cityModel = VacationDBUtils
				.getVacationCitiesByName(
						cityName, VacationDBTypeEnum.VACATIONNEARBY_CITYLIST);
		if (cityModel != null && cityModel.cityID != 0) {
			return cityModel.cityID;
		}
		return 0;
	}

}
