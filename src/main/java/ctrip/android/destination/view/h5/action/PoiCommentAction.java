/*
 * Opens the POI comment list. The type and id are remapped for requests that carry a global POI
 * id, and nothing opens if the final type is not recognised.
 */
package ctrip.android.destination.view.h5.action;

import android.app.Activity;

import ctrip.android.destination.view.comment.GSPoiCommentListFragment;
import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.poi.PoiType;

import java.util.Map;

public class PoiCommentAction implements ActionHolder {

	@Override
	public void doAction(Activity activity, Map<String, String> params) {
		int poiId = params.containsKey("poiId") ? Integer.parseInt(params.get("poiId")) : 0;
		int poiType = params.containsKey("poiType") ? Integer.parseInt(params.get("poiType")) : 0;
		int fromType = 0;
		if (params.containsKey("fromType")) {
			fromType = Integer.parseInt(params.get("fromType"));
		}
		int globlePoiId = 0;
		if (params.containsKey("globlePoiId")) {
			globlePoiId = Integer.parseInt(params.get("globlePoiId"));
		}
		// With fromType 0 and a positive globlePoiId, the local id is dropped and types 2 and 3
		// swap: poiType 2 and globlePoiId 5 open type 3 with poiId 0.
		if (fromType == 0 && globlePoiId > 0) {
			poiId = 0;
			if (poiType == 2) {
				poiType = 3;
			} else {
				if (poiType == 3) {
					poiType = 2;
				}
			}
		}

		PoiType type = PoiType.parsePoiType(poiType);
		// parsePoiType may return null, and then no page opens.
		if (type != null) {
			GSPoiCommentListFragment.goWithActivity(activity, poiId, type,
					globlePoiId);
		}
	}

}
