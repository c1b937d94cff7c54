/*
 * Converts a DistrictDataSyncModelModel to and from a JSONObject under five keys: district id,
 * district name, map city id, version and type. newObject reads every key with getInt or
 * getString, so all five must be present, or the JSONException is rethrown unchanged to the
 * caller.
 */
package ctrip.android.destination.sender.destination.help.json.impl;

import ctrip.android.destination.business.districtEx.model.DistrictDataSyncModelModel;
import ctrip.android.destination.sender.destination.help.json.SimpleConverter;

import org.json.JSONObject;

public class DistrictDataSyncModelConverter extends SimpleConverter<DistrictDataSyncModelModel>{
	private static String DISTRICT_ID = "districtId";
	private static String DISTRICT_NAME = "districtName";
	private static String MAP_CITYID = "mapCityId";
	private static String VERSION = "version";
	private static String TYPE = "type";

	@Override
	public void putData(JSONObject json, DistrictDataSyncModelModel object) {
		try {
			json.put(DISTRICT_ID, object.districtId);
			json.put(DISTRICT_NAME, object.districtName);
			json.put(MAP_CITYID, object.mapCityId);
			json.put(VERSION, object.version);
			json.put(TYPE, object.type);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	@Override
	public DistrictDataSyncModelModel newObject(JSONObject json) {
		try {
			DistrictDataSyncModelModel model = new DistrictDataSyncModelModel();
			// The four numeric fields are read with getInt, which fails on a missing key rather
			// than falling back to a default, unlike the optInt read in the city converter.
			model.districtId = json.getInt(DISTRICT_ID);
			model.districtName = json.getString(DISTRICT_NAME);
			model.mapCityId = json.getInt(MAP_CITYID);
			model.version = json.getInt(VERSION);
			model.type = json.getInt(TYPE);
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
