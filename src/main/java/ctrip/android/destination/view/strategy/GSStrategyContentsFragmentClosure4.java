package ctrip.android.destination.view.strategy;

import ctrip.android.destination.view.strategy.util.GSJsonFileDownloadUtil;
import ctrip.android.destination.view.strategy.util.GSStrategyserviceConnUtil;

/**
 * Same connect callback as Closure3: store the download util first, then initialise the data.
 */
class GSStrategyContentsFragmentClosure4 implements GSStrategyserviceConnUtil.DownServiceCallback {
    final GSStrategyContentsFragment fragment;

    GSStrategyContentsFragmentClosure4(GSStrategyContentsFragment gSStrategyContentsFragment) {
        this.fragment = gSStrategyContentsFragment;
    }

    @Override // ctrip.android.destination.view.strategy.util.GSStrategyserviceConnUtil.DownServiceCallback
    public void serviceCallback(GSJsonFileDownloadUtil gSJsonFileDownloadUtil) {
        this.fragment.mDownloadUtil = gSJsonFileDownloadUtil;
        this.fragment.initWithData();
    }
}
