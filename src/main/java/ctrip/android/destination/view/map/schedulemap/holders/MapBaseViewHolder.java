/*
 * Holds one row of the schedule map list and picks a sub-holder by view type; the drag callbacks
 * from the interface do nothing here.
 */
package ctrip.android.destination.view.map.schedulemap.holders;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import ctrip.android.destination.view.map.schedulemap.interfaces.ItemTouchHelperViewHolder;

public class MapBaseViewHolder extends RecyclerView.ViewHolder implements
        ItemTouchHelperViewHolder {
    public MapDayViewHolder dayViewHolder;
    public MapPoiViewHolder poiViewHolder;

    public MapBaseViewHolder(View itemView, int viewType) {
        super(itemView);
        // Type 1 sets only poiViewHolder, and types 2 and 3 set only dayViewHolder; any other type
        // leaves both null.
        if (viewType == 1) {
            poiViewHolder = new MapPoiViewHolder(itemView);
        } else if (viewType == 2 || viewType == 3) {
            dayViewHolder = new MapDayViewHolder(itemView);
        }

    }

    @Override
    public void onItemSelected() {
    }

    @Override
    public void onItemClear() {
    }
}
