/*
 * Holds the district-name TextView of one hot-district grid cell, kept as the cell view's tag so
 * recycled cells skip their lookups.
 */
package ctrip.android.destination.view.search;

import android.widget.TextView;

public class GSDestinationSearchAdapter$HotCityListAdapter$HotHolder  {
	public TextView text;
	final GSDestinationSearchAdapter$HotCityListAdapter owner;
    
    public GSDestinationSearchAdapter$HotCityListAdapter$HotHolder(GSDestinationSearchAdapter$HotCityListAdapter owner)
    {
        super();
        this.owner = owner;
    }
}
