/*
 * Reads the nearby-list parameters, maps the numeric showType to a path segment, and opens the
 * formatted nearby H5 page with the POI name and coordinates. Any exception while parsing or
 * opening is caught and printed, and the page is not shown.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.foundation.util.StringUtil;

import java.util.Map;

public class NearByTtdListAction implements ActionHolder {

	@Override
	public void doAction(Activity activity, Map<String, String> params) {
		try {
			int showType = 0;
			if (params.containsKey("showType")) {
				showType = StringUtil.toInt(params.get("showType"));
			}
			int excludeId = 0;
			if (params.containsKey("excludeId")) {
				excludeId = StringUtil.toInt(params.get("excludeId"));
			}
			String poiName = "";
			if (params.containsKey("poiName")) {
				poiName = params.get("poiName");
			}
			double poiLon = 0d;
			if (params.containsKey("lon")) {
				poiLon = StringUtil.toDouble(params.get("lon"));
			}
			double poiLat = 0d;
			if (params.containsKey("lat")) {
				poiLat = StringUtil.toDouble(params.get("lat"));
			}
			boolean isSimple = false;
			if (params.containsKey("isOversea")) {
				// parseInt throws for a non-numeric isOversea, which skips the page through the
				// catch.
				isSimple = Integer.parseInt(params.get("isOversea")) == 1 ? true
						: false;
			}
			String type = getPoiType(showType);
			// The arguments fill the placeholders in order: type, poiName, lat, lon.
			GSH5Util.openFormattedUrl(activity, "",
					"destination/ttd/index.html#poi/nearby/%s.html?poiname=%s&lat=%s&lon=%s",
					type, poiName, poiLat, poiLon);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Maps 1 to 4 to sight, foods, shops and resort; any other value, including the default 0,
	 * gives "sight".
	 */
	private String getPoiType(int type) {
		if (type == 1) {
			return "sight";
		} else if (type == 2) {
			return "foods";
		} else if (type == 3) {
			return "shops";
		} else if (type == 4) {
			return "resort";
		} else {
			return "sight";
		}
	}

}
