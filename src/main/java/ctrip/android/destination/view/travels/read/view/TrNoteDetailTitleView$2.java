/*
 * Back handler that ignores fast repeat taps and always finishes the activity once it acts. With
 * no journal it just finishes. A journal without a positive id, or view mode 2, first opens the
 * itinerary editor for the local id. Otherwise it logs "c_back" before finishing.
 */
package ctrip.android.destination.view.travels.read.view;

import android.view.View;

import ctrip.android.destination.view.travels.read.TrNoteDetailHomeView;
import ctrip.android.destination.view.travels.service.ItineraryService;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.core.util.CheckDoubleClick;

class TrNoteDetailTitleView$2 implements View.OnClickListener {
    final TrNoteDetailTitleView titleView;

    TrNoteDetailTitleView$2(final TrNoteDetailTitleView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onClick(View v) {
        if (!CheckDoubleClick.isFastDoubleClick()) {
            if (titleView.journal == null) {
                titleView.activity.finish();
            } else if (!titleView.hasJournalId() || TrNoteDetailHomeView.getViewMode() == 2) {
                ItineraryService.openEditItinerary(titleView.activity, titleView.localId);
                titleView.activity.finish();
            } else {
                TraceUtil.logCode("c_back");
                titleView.activity.finish();
            }
        }
    }
}
