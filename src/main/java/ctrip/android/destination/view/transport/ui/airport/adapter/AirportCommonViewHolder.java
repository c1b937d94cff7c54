/*
 * Caches the three text views of an airport service row for AirportCommonListAdapter.
 */
package ctrip.android.destination.view.transport.ui.airport.adapter;

import android.widget.TextView;

class AirportCommonViewHolder {
    TextView serviceNameView;//服务名
    TextView counterNameView;//柜台名
    TextView phoneView;
}
