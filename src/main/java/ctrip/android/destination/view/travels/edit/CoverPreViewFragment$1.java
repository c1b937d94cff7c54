/*
 * Cancel handler for the cover preview: it finishes the activity when the back stack is empty, and
 * otherwise pops the preview to return to the picker.
 */
package ctrip.android.destination.view.travels.edit;

import android.view.View;

class CoverPreViewFragment$1 implements View.OnClickListener {
    final CoverPreViewFragment fragment;

    CoverPreViewFragment$1(CoverPreViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.getFragmentManager().getBackStackEntryCount() < 1) {
            fragment.finishCurrentActivity();
            return;
        }
        fragment.removeTopFragment();
    }
}
