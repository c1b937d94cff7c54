/*
 * Handles a tap on a header tag tile. It logs a trace event suffixed with the tile's 1-based
 * position, then opens a new note list for the same district and city filtered by that tag.
 * isGlobal is passed negated because launch negates it again when storing it.
 */
package ctrip.android.destination.view.travels;

import android.view.View;

import ctrip.android.destination.business.districtEx.model.JournalTagModel;
import ctrip.android.destination.view.util.TraceUtil;

class TrNoteListFragment$8 implements View.OnClickListener {
    final TrNoteListFragment fragment;
    final int position;
    final JournalTagModel tagModel;

    TrNoteListFragment$8(TrNoteListFragment fragment, int i, JournalTagModel journalTagModel) {
        this.fragment = fragment;
        this.position = i;
        this.tagModel = journalTagModel;
    }

    @Override
    public void onClick(View v) {
        TraceUtil.logTrace("c_travelway_filte_" + this.position);
        TrNoteListFragment.launch(this.fragment.getActivity(), false, this.fragment.districtId, this.fragment.cityName, !this.fragment.isGlobal, this.tagModel.tagId);
    }
}
