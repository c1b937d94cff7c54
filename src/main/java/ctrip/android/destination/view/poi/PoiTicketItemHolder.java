/*
 * Caches one ticket row's name and price text views, so a recycled row skips findViewById.
 */
package ctrip.android.destination.view.poi;

import android.widget.TextView;

class PoiTicketItemHolder {
    final PoiTicketItemFragment fragment;

    PoiTicketItemHolder(PoiTicketItemFragment fragment) {
        this.fragment = fragment;
    }
    TextView nameText;
    TextView priceText;
}
