/*
 * Back button listener: unless the tap comes too soon after a previous one, it logs a trace event
 * and finishes the hosting activity.
 */
package ctrip.android.destination.view.travels;

import android.view.View;

import ctrip.android.destination.view.support.Checker;
import ctrip.android.destination.view.util.TraceUtil;

class TrNoteListFragment$2 implements View.OnClickListener {
    final TrNoteListFragment fragment;

    TrNoteListFragment$2(TrNoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!Checker.isFastDoubleClick()) {
            TraceUtil.logTrace("c_back");
            this.fragment.getActivity().finish();
        }
    }
}
