/*
 * Maps the host CityModel's district id, city id and both names to four JSON keys and back again.
 */
package ctrip.android.destination.sender.destination.help.json.impl;

import ctrip.android.destination.sender.destination.help.json.SimpleConverter;
import ctrip.business.citylist.CityModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts the city model of the host's newer city list (the one locating hands out, which the
 * district home keeps as its located and residence city) to and from JSON, with the keys that
 * CityModelConverter uses.
 */
public class CityListCityModelConverter extends SimpleConverter<CityModel> {

	@Override
	public void putData(JSONObject json, CityModel object) {
		try {
			json.put("districtId", object.districtID);
			json.put("cityId", object.cityID);
			// A null name makes put remove the key, so it reads back as the empty string.
			json.put("cityName", object.cityName);
			json.put("cityNameEn", object.cityNameEn);
		} catch (JSONException e) {
			// Wrapped so that the checked JSONException reaches the caller as an unchecked
			// RuntimeException.
			throw new RuntimeException(e);
		}
	}

	@Override
	public CityModel newObject(JSONObject json) {
		CityModel model = new CityModel();
		// optInt and optString fill a missing key with 0 and the empty string, so partial JSON
		// still yields a model.
		model.districtID = json.optInt("districtId");
		model.cityID = json.optInt("cityId");
		model.cityName = json.optString("cityName");
		model.cityNameEn = json.optString("cityNameEn");
		return model;
	}
}
