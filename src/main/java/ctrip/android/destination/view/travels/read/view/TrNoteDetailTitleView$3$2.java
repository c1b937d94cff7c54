package ctrip.android.destination.view.travels.read.view;

import ctrip.android.destination.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.android.destination.sender.destination.core.ProcessCallback;
import ctrip.android.destination.view.travels.service.ItineraryService;

import java.util.Map;

class TrNoteDetailTitleView$3$2 implements ProcessCallback {
    final TrNoteDetailTitleView$3 owner;

    TrNoteDetailTitleView$3$2(final TrNoteDetailTitleView$3 owner) {
        this.owner = owner;
    }

    @Override
    public void onProcessFinish(int resultCode, Object result) {
        // The result must be a map of saved journals, and the cast is unchecked.
        onJournalsLoaded(resultCode, (Map<String, DistrictJournalDetailSearchResponse>) result);
    }

    /**
     * Looks for a saved journal with the same journal id. A match reopens it by publishTime
     * without saving again; otherwise saveJournal stores it first. A null map, a failed load,
     * leads to no navigation and takes the loading dialog down.
     */
    public void onJournalsLoaded(int resultCode, Map<String, DistrictJournalDetailSearchResponse> journals) {
        if (journals != null) {
            for (DistrictJournalDetailSearchResponse tempJournal : journals.values()) {
                if (tempJournal.journalId == owner.titleView.journal.journalId) {
                    // 如果本地保存的list列表中包含已保存的游记，就直接进入
                    ItineraryService.openEditItinerary(owner.titleView.activity, owner.titleView.journal.publishTime);
                    owner.titleView.activity.finish();
                    return;
                }
            }
            owner.titleView.saveJournal();
        } else {
            owner.titleView.activity.dismissLoadingDialog();
        }

    }
}
