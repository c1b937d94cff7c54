/*
 * Confirm handler for the cover preview: it writes the model as the note's cover, reports
 * RESULT_OK with no data, and finishes the activity.
 */
package ctrip.android.destination.view.travels.edit;

import android.app.Activity;
import android.view.View;

class CoverPreViewFragment$2 implements View.OnClickListener {
    final CoverPreViewFragment fragment;

    CoverPreViewFragment$2(CoverPreViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.saveCoverToNote(fragment.model);
        fragment.getActivity().setResult(Activity.RESULT_OK);
        fragment.finishCurrentActivity();
    }
}
