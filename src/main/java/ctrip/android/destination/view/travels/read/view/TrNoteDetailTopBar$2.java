/*
 * Back-button handler for the note detail top bar. Fast repeated taps are ignored. When the
 * journal is missing or its journalId is not positive, it opens the itinerary editor for localId
 * before finishing; otherwise it logs c_back and just finishes.
 */
package ctrip.android.destination.view.travels.read.view;

import android.view.View;

import ctrip.android.destination.view.travels.service.ItineraryService;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.core.util.CheckDoubleClick;

class TrNoteDetailTopBar$2 implements View.OnClickListener {
    final TrNoteDetailTopBar topBar;

    TrNoteDetailTopBar$2(TrNoteDetailTopBar trNoteDetailTopBar) {
        this.topBar = trNoteDetailTopBar;
    }

    @Override
    public void onClick(View v) {
        if (!CheckDoubleClick.isFastDoubleClick()) {
            if (!this.topBar.hasJournalId()) {
                ItineraryService.openEditItinerary(this.topBar.activity, this.topBar.localId);
                this.topBar.activity.finish();
                return;
            }
            TraceUtil.logCode("c_back");
            this.topBar.activity.finish();
        }
    }
}
