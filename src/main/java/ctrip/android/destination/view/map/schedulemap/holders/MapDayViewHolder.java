/*
 * Looks up the day title text and the child container in a row view once, so binding code can
 * reuse them without repeated lookups.
 */
package ctrip.android.destination.view.map.schedulemap.holders;

import android.view.View;
import android.widget.TextView;

import ctrip.android.destination.R;

public class MapDayViewHolder {
    public TextView dayName;
    public View childContainer;

    public MapDayViewHolder(View  itemView){
        dayName = (TextView) itemView.findViewById(R.id.day_name);
        childContainer = (View) itemView.findViewById(R.id.child_container);
    }
}
