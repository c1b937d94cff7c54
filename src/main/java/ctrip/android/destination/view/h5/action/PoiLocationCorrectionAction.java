/*
 * Opens the location-correction map for a business and POI, with optional original coordinates.
 * Ids default to 0 and the coordinates to empty strings, and any exception is caught and printed.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.destination.view.errorcheck.ECPoiMapFragment;
import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.foundation.util.StringUtil;

import java.util.Map;

/**
 * 位置纠错
 */
public class PoiLocationCorrectionAction implements ActionHolder {

	@Override
	public void doAction(Activity activity, Map<String, String> params) {
		try {
			int bussinessId = params.containsKey("bussinessId") ? StringUtil.toInt(params.get("bussinessId"), 0) : 0;
			int bussinessType = params.containsKey("bussinessType") ? StringUtil.toInt(params.get("bussinessType"), 0) : 0;
			int poiId = params.containsKey("poiId") ? StringUtil.toInt(params.get("poiId"), 0) : 0;
			// The coordinates stay strings and are not parsed here, so they reach the page exactly
			// as given.
			String originLat = params.containsKey("originLat") ? params.get("originLat") : "";
			String originLng = params.containsKey("originLng") ? params.get("originLng") : "";
			ECPoiMapFragment.start(activity, bussinessId, bussinessType, poiId, originLat, originLng);
		} catch (Exception e) {
			e.printStackTrace();		
		}
	}

}
