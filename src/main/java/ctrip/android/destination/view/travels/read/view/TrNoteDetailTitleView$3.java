/*
 * Edit button handler, ignoring fast repeat taps and logging "c_preview_editor". With no journal
 * it starts a new itinerary and exits. Otherwise it shows a loading dialog and picks a path. With
 * a local id in view mode 2, it exits straight to that id. With a local id in other modes, it
 * first saves the journal under that id. With no local id, it loads all saved journals and lets
 * the second nested callback either reopen a match or save.
 */
package ctrip.android.destination.view.travels.read.view;

import android.view.View;

import ctrip.android.destination.sender.destination.help.ItineraryHelper;
import ctrip.android.destination.sender.destination.inter.DestinationSender;
import ctrip.android.destination.view.travels.read.TrNoteDetailHomeView;
import ctrip.android.destination.view.util.TraceUtil;
import ctrip.base.core.util.CheckDoubleClick;
import ctrip.base.logical.component.CtripBaseApplication;

class TrNoteDetailTitleView$3 implements View.OnClickListener {
    final TrNoteDetailTitleView titleView;

    TrNoteDetailTitleView$3(final TrNoteDetailTitleView titleView) {
        this.titleView = titleView;
    }

    @Override
    public void onClick(View v) {
        if (!CheckDoubleClick.isFastDoubleClick()) {
            TraceUtil.logCode("c_preview_editor");
            if (titleView.journal == null) {
                titleView.exitToItinerary();
            } else {
                // The dialog is shown before any branch, so it covers both the synchronous exit
                // and the asynchronous save or load.
                titleView.activity.showLoadingDialog(false, "", false, false, "跳转中...", null);
                if (ItineraryHelper.isNotBlank(titleView.localId)) {
                    int viewMode = TrNoteDetailHomeView.getViewMode();
                    if (viewMode == 2) {
                        titleView.exitWithLocalId();
                    } else {
                        DestinationSender.getItineraryAction(CtripBaseApplication.getInstance())
                                .saveDistrictJournal(new TrNoteDetailTitleView$3$1(this), titleView.localId,
                                        titleView.journal);
                    }

                } else {
                    DestinationSender.getItineraryAction(CtripBaseApplication.getInstance())
                            .getAllDistrictJournal(new TrNoteDetailTitleView$3$2(this));
                }
            }

        }
    }
}
