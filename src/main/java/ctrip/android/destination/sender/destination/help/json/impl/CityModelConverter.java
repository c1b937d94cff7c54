/*
 * Converts a CityModel to and from a JSONObject. putData writes the district id, both city names
 * and, when it is set, the country's enum ordinal. newObject reads those keys back into a new
 * CityModel. Any failure, such as a missing required key, leaves through rethrow as the original
 * exception.
 */
package ctrip.android.destination.sender.destination.help.json.impl;

import ctrip.business.viewmodel.CityModel;
import ctrip.android.destination.sender.destination.help.json.SimpleConverter;

import org.json.JSONObject;

public class CityModelConverter extends SimpleConverter<CityModel>{
	private static String DISTRICT_ID = "districtId";
	private static String CITY_NAME = "cityName";
	private static String COUNTRY_ENUM = "countryEnum";
	private static String CITY_EN_NAME = "cityNameEn";
	
	@Override
	public void putData(JSONObject json, CityModel object) {
		try {
			json.put(DISTRICT_ID, object.districtID);
			json.put(CITY_NAME, object.cityName);
			json.put(CITY_EN_NAME, object.cityNameEn);
			// The country is stored by its position in CountryEnum, so reordering the enum's
			// constants changes how older JSON reads back.
			if(object.countryEnum != null)
				json.put(COUNTRY_ENUM, object.countryEnum.ordinal());
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	@Override
	public CityModel newObject(JSONObject json) {
		try {
			CityModel model = new CityModel();
			model.districtID = json.getInt(DISTRICT_ID);
			// cityNameEn is left out of the JSON when it was null, so it is read only when present.
			model.cityName = json.getString(CITY_NAME);
			if(json.has(CITY_EN_NAME))
				model.cityNameEn = json.getString(CITY_EN_NAME);
			if(json.has(COUNTRY_ENUM)){
				// A stored 2 becomes CountryEnum.values()[2]; a number past the last constant
				// throws ArrayIndexOutOfBoundsException, which is then rethrown.
				int i = json.optInt(COUNTRY_ENUM);
				model.countryEnum = CityModel.CountryEnum.values()[i];
			}
			
			return model;
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// Because T is erased, the cast checks nothing and the original Throwable is thrown as it
		// is; the RuntimeException return type only lets callers write throw rethrow(e).
		throw (T) thrown;
	}

}
