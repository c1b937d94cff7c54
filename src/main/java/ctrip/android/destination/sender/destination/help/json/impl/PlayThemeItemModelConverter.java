/*
 * Converts a PlayThemeItemModel to and from a JSONObject that holds its single playName entry,
 * with any failure rethrown as the original exception.
 */
package ctrip.android.destination.sender.destination.help.json.impl;

import ctrip.android.destination.business.districtEx.model.PlayThemeItemModel;
import ctrip.android.destination.sender.destination.help.json.SimpleConverter;

import org.json.JSONObject;

public class PlayThemeItemModelConverter extends SimpleConverter<PlayThemeItemModel>{
	private static String PLAY_NAME = "playName";

	@Override
	public void putData(JSONObject json, PlayThemeItemModel object) {
		try {
			json.put(PLAY_NAME, object.playName);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}

	@Override
	public PlayThemeItemModel newObject(JSONObject json) {
		try {
			PlayThemeItemModel model = new PlayThemeItemModel();
			// getString throws JSONException when playName is absent, which is also the case for
			// JSON written from a model whose playName is null, since org.json drops a key that is
			// put with null.
			model.playName = json.getString(PLAY_NAME);
			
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
