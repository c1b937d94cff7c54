/*
 * Opens a tapped travel note after logging a trace event, choosing the screen by the note's
 * journalType.
 */
package ctrip.android.destination.view.travels;

import android.view.View;
import android.widget.AdapterView;

import ctrip.android.destination.business.districtEx.model.DistrictJournalItemModel;
import ctrip.android.destination.view.external.GSH5Url;
import ctrip.android.destination.view.external.GSH5Util;
import ctrip.android.destination.view.travels.read.TrNoteDetailHomeView;
import ctrip.android.destination.view.util.TraceUtil;

class TrNoteListFragment$6 implements AdapterView.OnItemClickListener {
    final TrNoteListFragment fragment;

    TrNoteListFragment$6(TrNoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        TraceUtil.logTrace("c_travelnotes_entry");
        DistrictJournalItemModel info = (DistrictJournalItemModel) adapterView.getAdapter().getItem(position);
        // Type 2 opens the journal detail web page with the arguments "0" and the journal id. Type
        // 1 opens the native detail view with the id, title and cover image. Any other type does
        // nothing after the trace.
        if (info.journalType == 2) {
            GSH5Util.openUrl(this.fragment.getActivity(), "", GSH5Url.JOURNAL_DETAIL, new Object[]{"0", Integer.valueOf(info.journalId)});
        } else if (info.journalType == 1) {
            TrNoteDetailHomeView.start(this.fragment.getActivity(), info.journalId, info.journalTitle, info.coverImageUrl, 0);
        }
    }
}
