/*
 * Click listener for the fragment's return button. Each click calls sendKeyBackEvent, which the
 * fragment inherits from its base class.
 */
package ctrip.android.destination.view.poi;

import android.view.View;

class PoiTicketItemFragment$1 implements View.OnClickListener {
    final PoiTicketItemFragment fragment;
    PoiTicketItemFragment$1(PoiTicketItemFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.sendKeyBackEvent();
    }

}
