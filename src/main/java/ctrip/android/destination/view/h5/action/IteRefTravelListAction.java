package ctrip.android.destination.view.h5.action;

import android.app.Activity;
import android.os.Bundle;

import ctrip.android.destination.view.h5.ActionHolder;
import ctrip.android.destination.view.travels.TrNoteListFragment;

import java.util.Map;

/**
 * Turns an ActionHolder parameter map into a travel-note list screen for one POI. It parses poiId
 * and poiName into a Bundle and passes it to TrNoteListFragment.start; if the parameters are bad,
 * it still opens the list, with defaults.
 */
public class IteRefTravelListAction implements ActionHolder {

	@Override
	public void doAction(Activity activity, Map<String, String> params) {
		int poiId = 0;
		String keyword = null;
		try {
			// If poiId is missing or not numeric, parseInt throws before poiName is read, so the
			// page opens with POI id 0 and a null keyword.
			poiId = Integer.parseInt(params.get("poiId"));
			keyword = params.get("poiName");
		} catch (Exception e) {
			e.printStackTrace();
		}
		Bundle data = new Bundle();
		data.putString("SEARCH_KEYWORD", keyword);
		data.putBoolean("IS_SEARCH_KEYWORD_NEEDED", false);
		data.putInt("POIID", poiId);
		data.putString("FROM_FRAGMENT", "UserImpressView");
		TrNoteListFragment.start(activity, data);

	}

}
