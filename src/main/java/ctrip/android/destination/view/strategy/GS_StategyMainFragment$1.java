/*
 * Back button handler: unless Checker.needBreak returns true for the host activity, it passes the
 * activity a back-key down event, so the activity's own back handling runs.
 */
package ctrip.android.destination.view.strategy;

import android.view.KeyEvent;
import android.view.View;

import ctrip.android.destination.view.support.Checker;

class GS_StategyMainFragment$1 implements View.OnClickListener {
    final GS_StategyMainFragment fragment;

    GS_StategyMainFragment$1(GS_StategyMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (!Checker.needBreak(this.fragment.activity)) {
            this.fragment.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, KeyEvent.KEYCODE_BACK));
        }
    }
}
