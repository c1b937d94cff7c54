/*
 * Converts a DistrictTicketHotCityModel to and from a JSONObject that holds only its district id
 * and district name, with errors from either direction rethrown unchanged.
 */
package ctrip.android.destination.sender.destination.help.json.impl;

import ctrip.android.destination.business.districtEx.model.DistrictTicketHotCityModel;
import ctrip.android.destination.sender.destination.help.json.SimpleConverter;

import org.json.JSONObject;

public class DistrictTicketHotCityModelConverter extends SimpleConverter<DistrictTicketHotCityModel>{
	private static final String DISTRICT_ID = "districtId";
	private static final String DISTRICT_NAME = "districtName";
	@Override
	public void putData(JSONObject json, DistrictTicketHotCityModel object) {
		try {
			json.put(DISTRICT_ID, object.districtId);
			json.put(DISTRICT_NAME, object.districtName);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	@Override
	public DistrictTicketHotCityModel newObject(JSONObject json) {
		try {
			DistrictTicketHotCityModel model = new DistrictTicketHotCityModel();
			// Both keys are required on read: getInt and getString throw JSONException when the
			// key is absent, and the catch block passes it on without wrapping.
			model.districtId = json.getInt(DISTRICT_ID);
			model.districtName = json.getString(DISTRICT_NAME);
			
			return model;
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
