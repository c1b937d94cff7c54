/*
 * Row view cache for RouteEditAdapter; type records which layout the row came from, so getView
 * reuses a row only for a node of the same type.
 */
package ctrip.android.destination.view.travels.edit;

import android.widget.TextView;

import ctrip.android.destination.view.travels.cenum.DestIteNodeEnum;

class RouteViewHolder
{
    DestIteNodeEnum type;
    TextView titleText;
    TextView dateText;
    TextView orderText;
    final CtripRouteEditDialog dialog;

    RouteViewHolder(CtripRouteEditDialog dialog)
    {
        this.dialog = dialog;
    }
}
