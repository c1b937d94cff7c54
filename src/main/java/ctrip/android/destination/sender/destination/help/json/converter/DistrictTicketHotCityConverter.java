/*
 * Converts a ticket hot-city model to and from a JSON object holding only its district id and
 * name. The base-class hooks forward to writeTo and readFrom.
 */
package ctrip.android.destination.sender.destination.help.json.converter;

import ctrip.android.destination.business.districtEx.model.DistrictTicketHotCityModel;
import ctrip.sender.destination.help.json.SimpleConverter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 门票热门城市信息的 JSON 转换器
 */
public class DistrictTicketHotCityConverter extends SimpleConverter<DistrictTicketHotCityModel> {

	@Override
	public Object newObject(JSONObject json) throws JSONException {
		return readFrom(json);
	}

	@Override
	public void putData(JSONObject json, Object data) throws JSONException {
		writeTo(json, (DistrictTicketHotCityModel) data);
	}

	public void writeTo(JSONObject json, DistrictTicketHotCityModel object) throws JSONException {
		// These literal keys must match the ones readFrom uses.
		json.put("districtId", object.districtId);
		json.put("districtName", object.districtName);
	}

	public DistrictTicketHotCityModel readFrom(JSONObject json) throws JSONException {
		DistrictTicketHotCityModel object = new DistrictTicketHotCityModel();
		// Both keys must be present, and districtId must be numeric, or getInt and getString throw
		// JSONException.
		object.districtId = json.getInt("districtId");
		object.districtName = json.getString("districtName");
	
		return object;
	}

}
