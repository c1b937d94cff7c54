/*
 * Extends RouteViewHolder with the iconView and navView images that RouteEditAdapter fills for POI
 * rows.
 */
package ctrip.android.destination.view.travels.edit;

import android.widget.ImageView;

class PoiViewHolder extends RouteViewHolder
{

    ImageView iconView;
    ImageView navView;
    final CtripRouteEditDialog ownerDialog;

    PoiViewHolder(CtripRouteEditDialog dialog)
    {
        super(dialog);
        this.ownerDialog = dialog;
    }
}
