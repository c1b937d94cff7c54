/*
 * Hides the soft keyboard when a touch starts outside the focused input, as judged by the detail's
 * isShouldHideInput.
 */
package ctrip.android.destination.view.comment;

import android.view.MotionEvent;
import android.view.View;

class GSCommentDetailClosure4 implements View.OnTouchListener {

    final GSCommentDetail detail;

    GSCommentDetailClosure4(GSCommentDetail detail) {
        this.detail = detail;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = detail.getActivity().getCurrentFocus();
            if (detail.isShouldHideInput(view, event)) {
                detail.hideInputMethodWindows(view);
            }
        }
        // Returning false leaves the event unconsumed, so the touched views still get the tap.
        return false;
    }
}
