/*
 * Holds a related-link row's container and title; callers assign both fields.
 */
package ctrip.android.destination.view.strategy.detail;

import android.widget.LinearLayout;
import android.widget.TextView;

class RelatedViewHolder {
    public LinearLayout container;
    public TextView titleTV;
}
