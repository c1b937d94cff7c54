/*
 * Route-list side view that, on an item click, acts on the reading list held by a
 * TrNoteJumpHelper. It closes the helper's dialog if one is open, scrolls the list and clears the
 * helper's activity field.
 */
package ctrip.android.destination.view.travels.helper;

import android.content.Context;

import ctrip.android.destination.business.districtEx.DistrictJournalDetailSearchResponse;
import ctrip.android.destination.view.travels.read.TrNoteDetailRouteLeftView;

import java.util.List;

class JumpRouteLeftView extends TrNoteDetailRouteLeftView {
    final TrNoteJumpHelper helper;

    public JumpRouteLeftView(TrNoteJumpHelper trNoteJumpHelper, Context context, DistrictJournalDetailSearchResponse detailSearchResponse, List routeLocations, int mapHeight) {
        super(context, detailSearchResponse, routeLocations, mapHeight);
        this.helper = trNoteJumpHelper;
    }

    @Override
    public void onRouteItemClick(int position) {
        if (helper.dialog != null) {
            helper.dialog.dismiss();
        }
        // Route item p maps to list row p + 1, placed flush with the top edge at offset 0; for
        // example, item 0 brings row 1 to the top.
        helper.listView.setSelectionFromTop(position + 1, 0);
        helper.activity = null;
    }
}
