package ctrip.android.destination.view.travels.service.inter;

import ctrip.android.destination.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.android.destination.business.districtEx.model.JournalNodeModel;

/**
 * The screen that watches a note being published.
 */
public interface IProcessHolder {
    /** The note was published; message is the server's word on it. */
    void showJournalDetail(DistrictJournalDetailSearchResponse journal, String message);

    /** A picture of the note was uploaded (its id and address are the server's now). */
    void showJournalNode(JournalNodeModel node);

    /** Publishing stopped and the note was kept as a draft; it may be started again. */
    void onProcessStart();

    /** Every picture is up; the note itself is being sent. */
    void onProcessEnd();
}
