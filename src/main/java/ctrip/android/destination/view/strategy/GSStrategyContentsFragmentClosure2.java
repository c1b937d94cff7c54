/*
 * Share result listener that holds the fragment but never uses it. Its callback is empty, so no
 * share result, type or message changes any state.
 */
package ctrip.android.destination.view.strategy;

import ctrip.business.share.CTShare;

class GSStrategyContentsFragmentClosure2 implements CTShare.CTShareResultListener {
    final GSStrategyContentsFragment fragment;

    GSStrategyContentsFragmentClosure2(GSStrategyContentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // ctrip.business.share.CTShare.CTShareResultListener
    public void onShareResultBlock(CTShare.CTShareResult cTShareResult, CTShare.CTShareType cTShareType, String str) {
        // Share results are ignored.
    }
}
