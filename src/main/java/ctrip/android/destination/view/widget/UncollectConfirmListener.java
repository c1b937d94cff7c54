/*
 * Confirm listener for the uncollect dialog; it asks its CollectButton to send the uncollect
 * request.
 */
package ctrip.android.destination.view.widget;

import android.view.View;

class UncollectConfirmListener implements View.OnClickListener {
    final CollectButton owner;

    UncollectConfirmListener(CollectButton button) {
        owner = button;
    }

    @Override
    public void onClick(View view) {
        owner.requestUncollect();
    }
}
