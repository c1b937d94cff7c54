/*
 * Search button listener: ignoring fast repeated taps, it logs a trace event and opens the travel
 * note search fragment in a generic fragment activity with no arguments.
 */
package ctrip.android.destination.view.travels;

import android.view.View;

import ctrip.android.destination.view.common.GSGenericFragmentActivity;
import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.travels.search.ItinerarySearchFragment;
import ctrip.android.destination.view.util.TraceUtil;

class TrNoteListFragment$3 implements View.OnClickListener {
    final TrNoteListFragment fragment;

    TrNoteListFragment$3(TrNoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!Checker.isFastDoubleClick()) {
            TraceUtil.logTrace("c_search");
            GSGenericFragmentActivity.start(this.fragment.getActivity(), ItinerarySearchFragment.class, null);
        }
    }
}
