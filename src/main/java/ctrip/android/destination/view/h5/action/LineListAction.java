/*
 * Opens a formatted H5 line-list page for the district id in the parameters, and does nothing when
 * that id cannot be parsed.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.h5.ActionHolder;

import java.util.Map;

public class LineListAction implements ActionHolder {

	@Override
	public void doAction(Activity activity, Map<String, String> params) {
		int poiId;
		try {
			// parseInt throws NumberFormatException for a null or non-numeric value, so a missing
			// districtId returns without opening anything.
			poiId = Integer.parseInt(params.get("districtId"));
		} catch (NumberFormatException e) {
			return;
		}
		GSH5Util.openFormattedUrl(activity, "", GSH5Url.LINE_LIST_URL, poiId);
	}

}
