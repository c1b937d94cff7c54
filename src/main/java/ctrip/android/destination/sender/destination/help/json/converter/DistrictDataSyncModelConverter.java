/*
 * Maps a district sync model to and from a flat JSON object with five fields. The base-class hooks
 * forward to writeTo and readFrom.
 */
package ctrip.android.destination.sender.destination.help.json.converter;

import ctrip.android.destination.business.districtEx.model.DistrictDataSyncModelModel;
import ctrip.sender.destination.help.json.SimpleConverter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 区域数据同步 Model 类的 JSON 转换器。
 */
public class DistrictDataSyncModelConverter extends SimpleConverter<DistrictDataSyncModelModel> {

	/**
	 * These key names are what the stored JSON holds, so renaming one leaves entries saved earlier
	 * unreadable by readFrom.
	 */
	private static String districtIdKey = "districtId";
	private static String districtNameKey = "districtName";
	private static String mapCityIdKey = "mapCityId";
	private static String versionKey = "version";
	private static String typeKey = "type";

	@Override
	public Object newObject(JSONObject json) throws JSONException {
		return readFrom(json);
	}

	@Override
	public void putData(JSONObject json, Object data) throws JSONException {
		writeTo(json, (DistrictDataSyncModelModel) data);
	}

	public void writeTo(JSONObject json, DistrictDataSyncModelModel object) throws JSONException {
		json.put(districtIdKey, object.districtId);
		json.put(districtNameKey, object.districtName);
		json.put(mapCityIdKey, object.mapCityId);
		json.put(versionKey, object.version);
		json.put(typeKey, object.type);
	}

	public DistrictDataSyncModelModel readFrom(JSONObject json) throws JSONException {
		DistrictDataSyncModelModel object = new DistrictDataSyncModelModel();
		// Every field is read with a strict getter, so a JSON object lacking any of the five keys,
		// or holding a non-numeric value where a number is read, throws JSONException instead of
		// giving defaults.
		object.districtId = json.getInt(districtIdKey);
		object.districtName = json.getString(districtNameKey);
		object.mapCityId = json.getInt(mapCityIdKey);
		object.version = json.getInt(versionKey);
		object.type = json.getInt(typeKey);
		return object;
	}

}
