/*
 * Looks up a place row's name text, index text and child container once from the row view; the
 * container uses the same id as in the day row.
 */
package ctrip.android.destination.view.map.schedulemap.holders;

import android.view.View;
import android.widget.TextView;

import ctrip.android.destination.R;

public class MapPoiViewHolder {
    public TextView itemName;
    public TextView indexName;
    public View childContainer;

    public MapPoiViewHolder(View itemView) {
        itemName = (TextView) itemView.findViewById(R.id.item_name);
        indexName = (TextView) itemView.findViewById(R.id.index_name);
        childContainer = (View) itemView.findViewById(R.id.child_container);
    }
}
