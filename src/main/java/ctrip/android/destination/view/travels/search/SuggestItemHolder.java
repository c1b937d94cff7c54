/*
 * Caches a suggestion row's title and count views as the row's tag.
 */
package ctrip.android.destination.view.travels.search;

import android.widget.TextView;

class SuggestItemHolder {
    TextView titleView;
    TextView countView;

    SuggestItemHolder() {
    }
}
