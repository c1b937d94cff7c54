/*
 * Callback for the publish path of the edit click. When saveDistrictJournal finishes, it opens the
 * itinerary editor keyed by the journal's publishTime and then finishes the detail activity,
 * whatever the action code or Boolean result.
 */
package ctrip.android.destination.view.travels.read.view;

import ctrip.android.destination.sender.destination.core.ProcessCallback;
import ctrip.android.destination.view.travels.service.ItineraryService;

class TrNoteDetailTopBar$1$2 implements ProcessCallback {
    final TrNoteDetailTopBar$1 clickListener;

    TrNoteDetailTopBar$1$2(TrNoteDetailTopBar$1 listener) {
        this.clickListener = listener;
    }

    @Override
    public void onProcessFinish(int action, Object t) {
        onPublished(action, (Boolean) t);
    }

    public void onPublished(int action, Boolean hasSend) {
        ItineraryService.openEditItinerary(this.clickListener.topBar.activity, this.clickListener.topBar.journal.publishTime);
        this.clickListener.topBar.activity.finish();
    }
}
