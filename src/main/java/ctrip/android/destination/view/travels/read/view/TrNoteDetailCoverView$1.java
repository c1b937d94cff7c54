/*
 * Receives the result of the journal detail search started by
 * TrNoteDetailCoverView.loadJournalDetail. It passes the fresh figures to the header views, to the
 * journal object the screen already holds, and to the bottom bar.
 */
package ctrip.android.destination.view.travels.read.view;

import ctrip.android.destination.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.android.destination.sender.destination.core.ResponseCallback;
import ctrip.business.viewmodel.ResponseModel;

class TrNoteDetailCoverView$1 implements ResponseCallback {
    /**
     * Cover view whose count rows were hidden before the request; refreshDetail shows them again.
     */
    final TrNoteDetailCoverView coverView;

    final DistrictJournalDetailSearchResponse journal;

    final TrNoteDetailBottomBarView bottomBar;

    TrNoteDetailCoverView$1(final TrNoteDetailCoverView coverView, final DistrictJournalDetailSearchResponse journal,
            final TrNoteDetailBottomBarView bottomBar) {
        this.coverView = coverView;
        this.journal = journal;
        this.bottomBar = bottomBar;
    }

    @Override
    public void onSuccess(Object result) {
        // The cast expects the sender to deliver a DistrictJournalDetailSearchResponse; any other
        // type throws ClassCastException here.
        refreshDetail((DistrictJournalDetailSearchResponse) result);
    }

    @Override
    public void onFail(int reqCode, ResponseModel error) {

    }

    /**
     * Shows the searched update time and counts, copies the look, love and comment counts into the
     * held journal, then refreshes the bottom bar with the searched response and a null second
     * argument.
     */
    public void refreshDetail(DistrictJournalDetailSearchResponse searchedJournal) {
        coverView.showJournalCounts(searchedJournal.lastUpdateTime, searchedJournal.lookCount, searchedJournal.picCount,
                searchedJournal.commentCount);
        coverView.applyCounts(journal, searchedJournal.lookCount, searchedJournal.loveCount,
                searchedJournal.commentCount);

        bottomBar.refreshData(searchedJournal, null);
    }
}
