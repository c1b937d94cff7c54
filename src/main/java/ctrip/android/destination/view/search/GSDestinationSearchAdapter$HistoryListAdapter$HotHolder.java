/*
 * Holds the city-name TextView of one history grid cell, stored as the cell view's tag so a
 * recycled cell skips its lookups.
 */
package ctrip.android.destination.view.search;

import android.widget.TextView;

public class GSDestinationSearchAdapter$HistoryListAdapter$HotHolder  {
	public TextView text;
	final GSDestinationSearchAdapter$HistoryListAdapter owner;
    
    public GSDestinationSearchAdapter$HistoryListAdapter$HotHolder(GSDestinationSearchAdapter$HistoryListAdapter owner)
    {
        super();
        this.owner = owner;
    }
}
