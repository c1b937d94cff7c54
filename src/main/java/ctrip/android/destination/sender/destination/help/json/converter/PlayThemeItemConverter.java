/*
 * Converts a play theme item to and from a JSON object carrying only its playName. The base-class
 * hooks forward to writeTo and readFrom.
 */
package ctrip.android.destination.sender.destination.help.json.converter;

import ctrip.android.destination.business.districtEx.model.PlayThemeItemModel;
import ctrip.sender.destination.help.json.SimpleConverter;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayThemeItemConverter extends SimpleConverter<PlayThemeItemModel> {
	private static String playNameKey = "playName";

	@Override
	public Object newObject(JSONObject json) throws JSONException {
		return readFrom(json);
	}

	@Override
	public void putData(JSONObject json, Object data) throws JSONException {
		writeTo(json, (PlayThemeItemModel) data);
	}

	public void writeTo(JSONObject json, PlayThemeItemModel object) throws JSONException {

		json.put(playNameKey, object.playName);

	}

	public PlayThemeItemModel readFrom(JSONObject json) throws JSONException {
		PlayThemeItemModel object = new PlayThemeItemModel();

		// A missing playName key throws JSONException rather than leaving the field null, so
		// stored JSON must carry it.
		object.playName = json.getString(playNameKey);

		return object;
	}
}
