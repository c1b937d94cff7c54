/*
 * Views of one place cell, kept in its tag by GSHomePlacesAdapter to avoid repeated lookups.
 */
package ctrip.android.destination.view.gshome.view;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class PlaceViewHolder {
    TextView titleView;
    ImageView imageView;
    RelativeLayout container;
}
