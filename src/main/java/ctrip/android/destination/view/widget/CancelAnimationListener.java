/*
 * Click listener that clears the animation on its CollectButton's icon; toggleCollect passes it as
 * the uncollect dialog's second listener.
 */
package ctrip.android.destination.view.widget;

import android.view.View;

class CancelAnimationListener implements View.OnClickListener {
    final CollectButton owner;

    CancelAnimationListener(CollectButton button) {
        owner = button;
    }

    @Override
    public void onClick(View view) {
        owner.iconView.setAnimation(null);
    }
}
