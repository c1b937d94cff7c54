/*
 * Click handler that puts the fragment's loading layout into its loading state before calling
 * doInitWithDownLoad, so the indicator is up while that call runs.
 */
package ctrip.android.destination.view.strategy;

import android.view.View;

class GSStrategyContentsFragmentClosure11 implements View.OnClickListener {
    final GSStrategyContentsFragment fragment;

    GSStrategyContentsFragmentClosure11(GSStrategyContentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.fragment.mLoadingLayout.showLoading();
        this.fragment.doInitWithDownLoad();
    }
}
