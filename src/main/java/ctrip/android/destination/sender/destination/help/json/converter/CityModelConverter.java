/*
 * Writes a city model's district id, names and, when set, its country enum into a JSON object, and
 * builds a city model back from one. The base-class hooks forward to these two methods.
 */
package ctrip.android.destination.sender.destination.help.json.converter;

import ctrip.business.viewmodel.CityModel;
import ctrip.sender.destination.help.json.SimpleConverter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 城市相关的 Model 类的 Json 转换器
 */
public class CityModelConverter extends SimpleConverter<CityModel> {

	private static String districtIdKey = "districtId";
	private static String cityNameKey = "cityName";
	private static String countryEnumKey = "countryEnum";
	private static String cityNameEnKey = "cityNameEn";
	
	

	@Override
	public Object newObject(JSONObject json) throws JSONException {
		return readFrom(json);
	}

	@Override
	public void putData(JSONObject json, Object data) throws JSONException {
		writeTo(json, (CityModel) data);
	}

	public void writeTo(JSONObject json, CityModel object) throws JSONException {
		json.put(districtIdKey, object.districtID);
		json.put(cityNameKey, object.cityName);
		json.put(cityNameEnKey, object.cityNameEn);
		if (object.countryEnum != null ) {
			// The enum is stored by its ordinal, so reordering the enum's constants changes what
			// saved values read back as; an ordinal of 2 reads back as values()[2].
			json.put(countryEnumKey, object.countryEnum.ordinal());
		}
	}

	public CityModel readFrom(JSONObject json) throws JSONException {
		CityModel object = new CityModel();
		// getInt throws JSONException when the key is missing or not a number.
		object.districtID = json.getInt(districtIdKey);
		object.cityName = json.getString(cityNameKey);
		if(json.has(countryEnumKey)){
			int idx = json.optInt(countryEnumKey);
			object.countryEnum = CityModel.CountryEnum.values()[idx];
		}
		return object;
	}

}
