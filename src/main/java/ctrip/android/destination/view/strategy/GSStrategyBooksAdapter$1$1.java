/*
 * Handles the two buttons of the mobile-data confirmation dialog: both log a tracking event, and
 * only the yes button passes the row's model back to the adapter's startDownload.
 */
package ctrip.android.destination.view.strategy;

import ctrip.android.destination.view.util.DialogUtil;
import ctrip.android.destination.view.util.TraceUtil;

class GSStrategyBooksAdapter$1$1 implements DialogUtil.TwoButtonListener {
    final GSStrategyBooksAdapter$1 clickListener;

    GSStrategyBooksAdapter$1$1(GSStrategyBooksAdapter$1 clickListener) {
        super();
        this.clickListener = clickListener;
    }

    @Override
    public void onYes() {
        TraceUtil.trackEvent("c_yes");
        this.clickListener.adapter.startDownload(this.clickListener.model);
    }

    @Override
    public void onCancel() {
        TraceUtil.trackEvent("c_no");
    }
}
