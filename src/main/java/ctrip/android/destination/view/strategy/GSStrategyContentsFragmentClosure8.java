package ctrip.android.destination.view.strategy;

import android.view.View;

import ctrip.base.core.util.CheckDoubleClick;

/**
 * Share button click that opens sharing, skipping fast repeated taps.
 */
class GSStrategyContentsFragmentClosure8 implements View.OnClickListener {
    final GSStrategyContentsFragment fragment;

    GSStrategyContentsFragmentClosure8(GSStrategyContentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        this.fragment.doShare();
    }
}
