/*
 * Caches a row's telephone TextView so getView does not look it up again.
 */
package ctrip.android.destination.view.widget;

import android.widget.TextView;

class TelephoneViewHolder {
    final MiddleDialogFragment fragment;

    TextView telephoneText;
    
    TelephoneViewHolder(MiddleDialogFragment fragment) {
        this.fragment = fragment;
    }
    
}
