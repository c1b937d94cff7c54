/*
 * Holds references to one image view and two text views for a row, plus the adapter given at
 * construction, which stays fixed.
 */
package ctrip.android.destination.view.search;

import android.widget.ImageView;
import android.widget.TextView;

class GSDestinationSearchAdapterViewHolder {

    final GSDestinationSearchAdapter adapter;

    ImageView imageView;
    TextView titleView;
    TextView subtitleView;

    GSDestinationSearchAdapterViewHolder(GSDestinationSearchAdapter adapter) {
        this.adapter = adapter;
    }
}
