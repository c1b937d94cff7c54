/*
 * Receives the loaded map from draft key to journal response, stores it in the fragment's
 * responses field, and renders it through showNotes.
 */
package ctrip.android.destination.view.travels.my;

import ctrip.android.destination.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.android.destination.sender.destination.core.ProcessCallback;

import java.util.Map;

class TrNoteMyLocalListFragment$4 implements ProcessCallback {

	TrNoteMyLocalListFragment$4(TrNoteMyLocalListFragment fragment) {
		this.fragment = fragment;
	}

	final TrNoteMyLocalListFragment fragment;

	@Override
	public void onProcessFinish(int i, Object o) {
		handleNotesLoaded(i, (Map<String, DistrictJournalDetailSearchResponse>) o);
	}

	public void handleNotesLoaded(int requestType, Map<String, DistrictJournalDetailSearchResponse> result) {
		// A null result keeps any earlier responses and leaves the list as it was.
		if (result != null) {
			fragment.responses = result;
			fragment.showNotes();
		}
	}
}
