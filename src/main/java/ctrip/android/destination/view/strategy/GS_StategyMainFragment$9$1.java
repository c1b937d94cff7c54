/*
 * Service callback used after the switch query succeeds. It sets the fragment's flag, copies the
 * binder from connUtil and then loads books for the category id held by the outer callback; the
 * util argument is not read.
 */
package ctrip.android.destination.view.strategy;

import ctrip.android.destination.view.strategy.util.GSJsonFileDownloadUtil;
import ctrip.android.destination.view.strategy.util.GSStrategyserviceConnUtil;

class GS_StategyMainFragment$9$1 implements GSStrategyserviceConnUtil.DownServiceCallback {
    final GS_StategyMainFragment$9 callback;

    GS_StategyMainFragment$9$1(GS_StategyMainFragment$9 callback) {
        this.callback = callback;
    }

    @Override
    public void serviceCallback(GSJsonFileDownloadUtil util) {
        this.callback.fragment.flag = true;
        this.callback.fragment.binder = this.callback.fragment.connUtil.getBinder();
        this.callback.fragment.loadBookForArea(this.callback.categoryId);
    }
}
