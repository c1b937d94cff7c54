/*
 * Callbacks the journal detail presenter drives: progress, search results, errors with their
 * response model, and the result of a journal fetched by local id.
 */
package ctrip.android.destination.view.travels.read.view;

import ctrip.android.destination.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.business.viewmodel.ResponseModel;

public interface ITrNoteDetailHomeView {
    void onError(int errorCode , ResponseModel errorString);
    void showDetail(DistrictJournalDetailSearchResponse response);
    void showProgress();
    void onJournalLoaded(int status, String localId, DistrictJournalDetailSearchResponse model);
}
