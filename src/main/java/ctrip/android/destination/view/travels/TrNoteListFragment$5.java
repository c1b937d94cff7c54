/*
 * Retry listener for the loading view: it clears the adapter and reloads page one through the
 * fragment's refresh.
 */
package ctrip.android.destination.view.travels;

import android.view.View;

class TrNoteListFragment$5 implements View.OnClickListener {
    final TrNoteListFragment fragment;

    TrNoteListFragment$5(TrNoteListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.refresh();
    }
}
