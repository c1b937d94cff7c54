/*
 * Holds a relative layout and its title, value and subtitle text views as package-private fields,
 * with no behavior of its own.
 */
package ctrip.android.destination.view.transport.ui.commonview;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * common view holder
 */
class TransportHeaderHolder {
    RelativeLayout layout;
    TextView titleText;
    TextView valueText;
    TextView subtitleText;
}
