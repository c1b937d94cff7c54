/*
 * Listener for the my-notes button: when the tap is not a fast repeat, it logs a trace event and
 * opens the user's own note list tabs, passing an empty bundle.
 */
package ctrip.android.destination.view.travels;

import android.os.Bundle;
import android.view.View;

import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.travels.my.TrNoteMyListTabFragment;
import ctrip.android.destination.view.util.TraceUtil;

class TrNoteListFragment$4 implements View.OnClickListener {
    final TrNoteListFragment fragment;

    TrNoteListFragment$4(TrNoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!Checker.isFastDoubleClick()) {
            TraceUtil.logTrace("c_my_travelnotes");
            TrNoteMyListTabFragment.startWithBundle(this.fragment.getActivity(), new Bundle());
        }
    }
}
