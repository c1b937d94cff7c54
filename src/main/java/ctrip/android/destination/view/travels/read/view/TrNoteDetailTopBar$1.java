/*
 * Handles edit clicks on the note detail top bar and routes each one to an exit that ends by
 * finishing the hosting activity. Fast repeated taps are dropped, and only a view whose id is
 * edit_note triggers any action. With no journal it starts a new itinerary. With a localId it
 * either reopens the editor directly in view mode 2 or first saves the journal under that id.
 * Otherwise it saves under publishTime and opens the editor. The two saving paths finish later,
 * through the $1$1 and $1$2 callbacks.
 */
package ctrip.android.destination.view.travels.read.view;

import android.view.View;

import ctrip.android.destination.R;
import ctrip.android.destination.sender.destination.help.ItineraryHelper;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.travels.read.TrNoteDetailHomeView;
import ctrip.android.destination.view.travels.service.ItineraryService;
import ctrip.android.destination.view.util.TraceCode;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.component.CtripBaseApplication;

class TrNoteDetailTopBar$1 implements View.OnClickListener {
    final TrNoteDetailTopBar topBar;

    TrNoteDetailTopBar$1(TrNoteDetailTopBar trNoteDetailTopBar) {
        this.topBar = trNoteDetailTopBar;
    }

    @Override
    public void onClick(View v) {
        if (!CheckDoubleClick.isFastDoubleClick()) {
            int id = v.getId();
            if (id == R.id.edit_note) {
                TraceUtil.logCode("c_preview_editor");
                TraceUtil.logTraceCode(TraceCode.bj_GS10802);
                // With no journal loaded there is nothing to save, so a new itinerary is created
                // instead.
                if (this.topBar.journal == null) {
                    leaveEditor();
                } else if (ItineraryHelper.isNotBlank(this.topBar.localId)) {
                    // In view mode 2 the journal is not saved again; the editor reopens for
                    // localId right away.
                    if (TrNoteDetailHomeView.getViewMode() == 2) {
                        saveLocalAndFinish();
                    } else {
                        // The activity stays open until the sender calls back into $1$1, which
                        // then runs saveLocalAndFinish.
                        DestinationSender.getItineraryAction(CtripBaseApplication.getInstance()).saveDistrictJournal(new TrNoteDetailTopBar$1$1(this), this.topBar.localId, this.topBar.journal);
                    }
                } else {
                    publishJournal();
                }
            }
        }
    }

    private void publishJournal() {
        // Reached only after onClick's null check, so journal is non-null here; publishTime serves
        // as the save key.
        DestinationSender.getItineraryAction(CtripBaseApplication.getInstance()).saveDistrictJournal(new TrNoteDetailTopBar$1$2(this), this.topBar.journal.publishTime, this.topBar.journal);
    }

    /**
     * Package-private so the $1$1 callback can call it; editEnabled is read at call time, so the
     * latest setEditEnabled value is passed to the editor.
     */
    final void saveLocalAndFinish() {
        ItineraryService.startEditActivity(this.topBar.activity, this.topBar.localId, this.topBar.editEnabled);
        this.topBar.activity.finish();
    }

    private void leaveEditor() {
        ItineraryService.createItinerary(this.topBar.activity);
        this.topBar.activity.finish();
    }
}
