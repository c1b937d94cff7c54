/*
 * Service callback with the same steps as the other download-service callback. It assigns the
 * returned download helper to the fragment's mDownloadUtil first, then calls initWithData, so the
 * helper is set before initialisation.
 */
package ctrip.android.destination.view.strategy;

import ctrip.android.destination.view.strategy.util.GSJsonFileDownloadUtil;
import ctrip.android.destination.view.strategy.util.GSStrategyserviceConnUtil;

class GSStrategyContentsFragmentClosure4 implements GSStrategyserviceConnUtil.DownServiceCallback {
    final GSStrategyContentsFragment fragment;

    GSStrategyContentsFragmentClosure4(GSStrategyContentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // ctrip.android.destination.view.strategy.util.GSStrategyserviceConnUtil.DownServiceCallback
    public void serviceCallback(GSJsonFileDownloadUtil downloadUtil) {
        this.fragment.mDownloadUtil = downloadUtil;
        this.fragment.initWithData();
    }
}
