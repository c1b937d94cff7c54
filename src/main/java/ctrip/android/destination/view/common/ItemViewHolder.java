/*
 * Holds the ImageView of a HorizonImageItemAdapter cell; it is stored as the cell's tag.
 */
package ctrip.android.destination.view.common;

import android.widget.ImageView;

class ItemViewHolder {
    ImageView imageView;
    final HorizonImageItemAdapter adapter;
    ItemViewHolder(HorizonImageItemAdapter adapter){
        this.adapter = adapter;
    }

}
