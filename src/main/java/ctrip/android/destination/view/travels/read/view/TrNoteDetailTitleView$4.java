/*
 * Completion callback for saveJournal. After the journal is stored keyed by its publish time, it
 * opens the editor by that publish time and closes the activity, regardless of result code or
 * success flag.
 */
package ctrip.android.destination.view.travels.read.view;

import ctrip.android.destination.sender.destination.core.ProcessCallback;
import ctrip.android.destination.view.travels.service.ItineraryService;

class TrNoteDetailTitleView$4 implements ProcessCallback {
    final TrNoteDetailTitleView titleView;

    TrNoteDetailTitleView$4(final TrNoteDetailTitleView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onProcessFinish(int resultCode, Object result) {
        onSavedAndExit(resultCode, (Boolean) result);
    }

    public void onSavedAndExit(int resultCode, Boolean isSuccess) {
        ItineraryService.openEditItinerary(titleView.activity, titleView.journal.publishTime);
        titleView.activity.finish();
    }
}
