/*
 * Touch listener on the map WebView. While the finger moves, it puts the screen into its loading
 * state. When the gesture ends or is cancelled, it restores the address bar and schedules a map
 * search 300 ms later.
 */
package ctrip.android.destination.view.merchant;

import android.view.MotionEvent;
import android.view.View;

class GSMerchantMapFragment$2
    implements View.OnTouchListener
{
    final GSMerchantMapFragment fragment;

    GSMerchantMapFragment$2(GSMerchantMapFragment paramGSMerchantMapFragment)
    {
        this.fragment = paramGSMerchantMapFragment;
    }

    @Override
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
    {
        // Returning false lets the WebView still pan the map.
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_MOVE) GSMerchantMapFragment.setLoadingState(this.fragment, true); else if ((paramMotionEvent.getAction() == MotionEvent.ACTION_CANCEL) || (paramMotionEvent.getAction() == MotionEvent.ACTION_UP)) {
            // address was cleared when loading began, so the bar shows empty text until something
            // sets address again.
            GSMerchantMapFragment.setLoadingState(this.fragment, false);
            this.fragment.mapHandler.postDelayed(new GSMerchantMapFragment$2$1(this), 300L);
        }
        return false;
    }
}
