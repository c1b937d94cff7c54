/*
 * Groups the DragNode items under one ItineraryLocationViewModel with the owning fragment; the
 * constructor keeps the given list itself, so later changes to it show here.
 */
package ctrip.android.destination.view.travels.edit;

import ctrip.android.destination.view.travels.model.ItineraryLocationViewModel;

import java.util.ArrayList;

class PoiGroup
{
    ArrayList<DragNode> items;
    ItineraryLocationViewModel location;
    final PoiContentDragFragment fragment;

    public PoiGroup(PoiContentDragFragment fragment, ItineraryLocationViewModel location, ArrayList<DragNode> items) {
        this.fragment = fragment;
        this.location = location;
        this.items = items;
    }
}
