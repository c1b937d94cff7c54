/*
 * Two-button dialog listener for the download prompt. Yes schedules GS_StategyMainFragment$11$1
 * half a second later; cancel logs "c_no" and removes every queued task in the fragment's
 * connUtil.
 */
package ctrip.android.destination.view.strategy;

import android.os.Handler;

import ctrip.android.destination.view.util.DialogUtil;
import ctrip.android.destination.view.util.TraceUtil;

class GS_StategyMainFragment$11 implements DialogUtil.TwoButtonListener {
    final GS_StategyMainFragment fragment;

    GS_StategyMainFragment$11(GS_StategyMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onYes() {
        // The no-argument Handler binds to the calling thread's looper, so this must run on a
        // thread that has one.
        new Handler().postDelayed(new GS_StategyMainFragment$11$1(this), 500);
    }

    @Override
    public void onCancel() {
        TraceUtil.logCode("c_no");
        this.fragment.connUtil.removeAllTask();
    }
}
