/*
 * Keeps the reader's activity, list, row model and response, so the route dialog can be built on
 * demand. The route view gets this helper along with the rows and the response. Each call builds a
 * new Dialog and stores it in dialog, replacing the earlier reference.
 */
package ctrip.android.destination.view.travels.helper;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;

import ctrip.android.destination.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.android.destination.view.travels.model.DetailViewModel;

/**
 * The reader's route dialog: the note's days and places; a tap scrolls the reader to that row.
 */
public class TrNoteJumpHelper {
    Dialog dialog;
    ListView listView;
    Activity activity;
    private final DetailViewModel detailModel;
    private final DistrictJournalDetailSearchResponse response;

    public TrNoteJumpHelper(Activity activity, ListView listView, DetailViewModel detailModel, DistrictJournalDetailSearchResponse response) {
        this.activity = activity;
        this.listView = listView;
        this.detailModel = detailModel;
        this.response = response;
    }

    public void showJumpDialog() {
        // Without an activity or a row model there is nothing to build, so the call does nothing.
        if (activity == null || detailModel == null) {
            return;
        }
        // The route view gets two thirds of the screen height, so 1920 pixels gives 1280.
        int height = activity.getResources().getDisplayMetrics().heightPixels * 2 / 3;
        dialog = new Dialog(activity);
        dialog.setContentView(new JumpRouteLeftView(this, activity, response, detailModel.typeModes, height));
        dialog.show();
    }
}
