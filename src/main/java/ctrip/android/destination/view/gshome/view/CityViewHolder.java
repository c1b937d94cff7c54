/*
 * Keeps a history-city cell's name view in the cell's tag, so it is found only once.
 */
package ctrip.android.destination.view.gshome.view;

import android.widget.TextView;

class CityViewHolder {
    TextView nameView;
}
