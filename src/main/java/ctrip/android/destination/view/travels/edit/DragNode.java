/*
 * Pairs an itinerary node model with its list position and the owning PoiContentDragFragment;
 * DragNodeAdapter and LocationAdapter read its model field.
 */
package ctrip.android.destination.view.travels.edit;

import ctrip.android.destination.view.travels.model.ItineraryBaseNodeViewModel;

class DragNode
{
    ItineraryBaseNodeViewModel model;
    int position;
    final PoiContentDragFragment fragment;

    public DragNode(PoiContentDragFragment fragment, int position, ItineraryBaseNodeViewModel model) {
        this.fragment = fragment;
        this.position = position;
        this.model = model;
    }
}
