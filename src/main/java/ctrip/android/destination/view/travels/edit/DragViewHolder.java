/*
 * Caches one recycled row's child views and its bound DragNode; DragNodeAdapter fills the image,
 * note and content views, and LocationAdapter also fills titleView.
 */
package ctrip.android.destination.view.travels.edit;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class DragViewHolder
{
    DragNode item;
    TextView titleView;
    TextView noteView;
    ImageView imageView;
    LinearLayout contentLayout;
    final PoiContentDragFragment fragment;

    DragViewHolder(PoiContentDragFragment fragment)
    {
        this.fragment = fragment;
    }

}
