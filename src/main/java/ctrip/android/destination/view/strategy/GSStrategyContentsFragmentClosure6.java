/*
 * Click handler that sends a back key to the fragment's activity, unless Checker.needBreak rejects
 * that activity.
 */
package ctrip.android.destination.view.strategy;

import android.view.KeyEvent;
import android.view.View;

import ctrip.android.destination.view.support.Checker;

class GSStrategyContentsFragmentClosure6 implements View.OnClickListener {
    final GSStrategyContentsFragment fragment;

    GSStrategyContentsFragmentClosure6(GSStrategyContentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (Checker.needBreak(this.fragment.mActivity)) {
            return;
        }
        // Simulate a back key press
        this.fragment.mActivity.onKeyDown(4, new KeyEvent(0, 4));
    }
}
