/*
 * Service callback that stores the download helper from the service connection in the fragment's
 * mDownloadUtil, then calls initWithData. This order means initWithData always runs with that
 * helper already assigned.
 */
package ctrip.android.destination.view.strategy;

import ctrip.android.destination.view.strategy.util.GSJsonFileDownloadUtil;
import ctrip.android.destination.view.strategy.util.GSStrategyserviceConnUtil;

class GSStrategyContentsFragmentClosure3 implements GSStrategyserviceConnUtil.DownServiceCallback {
    final GSStrategyContentsFragment fragment;

    GSStrategyContentsFragmentClosure3(GSStrategyContentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override // ctrip.android.destination.view.strategy.util.GSStrategyserviceConnUtil.DownServiceCallback
    public void serviceCallback(GSJsonFileDownloadUtil downloadUtil) {
        this.fragment.mDownloadUtil = downloadUtil;
        this.fragment.initWithData();
    }
}
